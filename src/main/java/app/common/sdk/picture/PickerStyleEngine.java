/*
 * Picture selector style subclass that adds no members of its own.
 */
package app.common.sdk.picture;

import com.luck.picture.lib.style.PictureSelectorStyle;

public class PickerStyleEngine extends PictureSelectorStyle {
}
