package com.zaldemex.intercom.http.entity;

/**
 * Answer of a file upload: where the server stored the file.
 */
public class UploadFileEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
