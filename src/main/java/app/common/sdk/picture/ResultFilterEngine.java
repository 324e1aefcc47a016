/*
 * Picture selector query-filter listener that declares no members of its own.
 */
package app.common.sdk.picture;

import com.luck.picture.lib.interfaces.OnQueryFilterListener;

public class ResultFilterEngine implements OnQueryFilterListener {
}
