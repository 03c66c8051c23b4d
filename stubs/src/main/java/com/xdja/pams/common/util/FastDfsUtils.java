package com.xdja.pams.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 宿主平台 FastDFS 文件上传工具的替身：不连接 FastDFS，把文件存到 pams.properties 中
 * fastdfs.local.dir 指定的本地文件夹，返回存储路径。
 */
@Component
public class FastDfsUtils {

    @Value("${fastdfs.local.dir}")
    private String localDir;

    public String uploadToFASTDFS(byte[] data, String fileName) throws IOException {
        String path = UUID.randomUUID().toString().replace("-", "") + "_" + fileName;
        File file = new File(localDir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return path;
    }
}
