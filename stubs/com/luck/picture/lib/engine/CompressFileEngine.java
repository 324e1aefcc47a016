// Stand-in for PictureSelector (io.github.lucksiege:pictureselector), whose builder chain the code calls under other member names:
// the CompressFileEngine the picker is given, which answers the path of its compressed copy of a picked file.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CompressFileEngine {
    String onStartCompress(Context context, String source);
}
