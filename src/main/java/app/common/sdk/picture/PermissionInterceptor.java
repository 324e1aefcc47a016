/*
 * Picture selector permission-interception listener that declares no members of its own.
 */
package app.common.sdk.picture;

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;

public class PermissionInterceptor implements OnPermissionsInterceptListener {
}
