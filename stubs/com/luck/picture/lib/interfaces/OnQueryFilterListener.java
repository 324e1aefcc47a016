// Stand-in for PictureSelector (io.github.lucksiege:pictureselector), whose builder chain the code calls under other member names:
// the OnQueryFilterListener the picker is given.
package com.luck.picture.lib.interfaces;

public interface OnQueryFilterListener {
}
