/*
 * Picture selector uri-to-file engine that declares no members of its own.
 */
package app.common.sdk.picture;

import com.luck.picture.lib.engine.UriToFileTransformEngine;

public class SandboxEngine implements UriToFileTransformEngine {
}
