/*
 * Data holder for a set of access credentials (key id, key secret, security token and an
 * expiration string) together with bucket details for two targets, img and log. The outer and
 * nested classes only store and return their fields, and nothing here checks, parses or refreshes
 * the values. The expiration therefore stays a raw string that callers must interpret themselves.
 */
package com.weltarix.jihua.an.model;

public class AliyunTokenBean {


    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    private BucketInfo bucket_info;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public BucketInfo getBucket_info() {
        return bucket_info;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without needing this.
     */
    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setBucket_info(BucketInfo bucket_info) {
        this.bucket_info = bucket_info;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    /**
     * Groups the two Bucket entries; either stays null if its setter is never called.
     */
    public static class BucketInfo {
        private Bucket img;
        private Bucket log;

        public Bucket getImg() {
            return img;
        }

        public Bucket getLog() {
            return log;
        }

        public void setImg(Bucket img) {
            this.img = img;
        }

        public void setLog(Bucket log) {
            this.log = log;
        }

        /**
         * Name, endpoint and prefix for one bucket, all kept as plain strings.
         */
        public static class Bucket {
            private String BucketName;
            private String Endpoint;
            private String Prefix;

            public String getBucketName() {
                return BucketName;
            }

            public String getEndpoint() {
                return Endpoint;
            }

            public String getPrefix() {
                return Prefix;
            }

            public void setBucketName(String bucketName) {
                BucketName = bucketName;
            }

            public void setEndpoint(String endpoint) {
                Endpoint = endpoint;
            }

            public void setPrefix(String prefix) {
                Prefix = prefix;
            }
        }
    }
}
