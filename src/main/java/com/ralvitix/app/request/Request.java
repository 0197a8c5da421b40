/*
 * Base API request holding a method name, a Query body and a Global session envelope created in
 * the constructor. Before the request is sent, sign serializes the query with Jackson, sorting
 * properties alphabetically, appends a constant suffix, and stores the upper-case MD5 hex of that
 * string as Global's Sign. Subclasses such as PageableRequest override getQuery to supply their
 * own body.
 */
package com.ralvitix.app.request;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.zalrefen.model.ApiRequest;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

/**
 * 标准Request，拥有一个代表会话的Global和要执行的方法，具体的参数查询交给Query
 */
public class Request implements ApiRequest {


    /**
     * Created in the constructor with fresh session values. sign does nothing when this has been
     * set to null.
     */
    private Global global;
    private String method;
    private Query query;

    public Request() {
        global = new Global();

    }


    /**
     * Returns the MD5 of the UTF-8 bytes of str as 32 lower-case hex digits. A null str throws
     * NullPointerException, and a missing MD5 algorithm ends the process through System.exit.
     */
    public static String getMD5Str(String str) {

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();

        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF turns each signed byte into 0 to 255. toHexString drops leading
            // zeros, so a single-digit result gets a 0 prepended: 0x0A becomes 0a, not a.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        return md5StrBuff.toString();
    }


    private String md5(String text) {
        byte[] bytes;
        try {
            bytes = MessageDigest.getInstance("MD5").digest(text.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }

        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            if ((b & 0xff) < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b & 0xff));
        }

        return sb.toString();
    }

    public Global getGlobal() {
        return global;
    }

    public void setGlobal(Global global) {
        this.global = global;
    }

    @Override
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Returns the body stored by setQuery. The argument is not used here.
     */
    public Query getQuery(TestRequest testRequest) {
        return query;
    }


    /**
     * 设置查询的参数query
     *
     * @param Query query
     */
    public void setQuery(Query Query) {
        query = Query;
    }

    //生成代表请求签名的sign
    public void sign() {
        if (global != null) {
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                // Alphabetical ordering makes the JSON, and so the hash, independent of field
                // declaration order, so the same field values always give the same sign.
                objectMapper.configure(SerializationConfig.Feature.SORT_PROPERTIES_ALPHABETICALLY, true);
                // A null query serializes as the JSON text null, which is still hashed. Any
                // exception in this block is swallowed, leaving Global's previous Sign unchanged.
                String queryString = objectMapper.writeValueAsString(query);

                // For example, the body {"Id":5} plus the suffix is hashed, and the 32 hex
                // characters are upper-cased to 0-9 and A-F.
                global.setSign(getMD5Str(queryString + "SIGN_SALT_PLACEHOLDER").toUpperCase());
            } catch (Exception e) {
            }
        }
    }

}
