// Stand-in for Tencent COS's Android SDK (com.tencent.cos.xml, not served): where a stored object can be read.
package com.tencent.cos.xml.model.object;

public class PutObjectResult {
    public String accessUrl;
}
