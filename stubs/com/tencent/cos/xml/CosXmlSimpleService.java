// Stand-in for Tencent COS's Android SDK (com.tencent.cos.xml, not served; the cloud store can't be reached): a put keeps
// the file's bytes in memory under the object's address and answers that address.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CosXmlSimpleService {
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private final CosXmlServiceConfig config;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config) {
        this.config = config;
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get(request.srcPath));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PutObjectResult result = new PutObjectResult();
        result.accessUrl = "https://" + request.bucket + ".cos." + config.region + ".myqcloud.com/" + request.cosPath;
        OBJECTS.put(result.accessUrl, bytes);
        return result;
    }
}
