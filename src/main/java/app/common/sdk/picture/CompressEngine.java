package app.common.sdk.picture;

import com.luck.picture.lib.engine.CompressFileEngine;

public class CompressEngine implements CompressFileEngine {
}
