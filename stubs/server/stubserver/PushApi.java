// Stand-in for the app's backends: the push server's error report (failing requests the app reports).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * POST push/api/{version}/error/report: the body is the report (PushDataBean json: errorMessage, the failing
 * request's url, headers, params and response as json) RSA-encrypted with the app's public key
 * (resource push_rsa_public_key) in 117-byte blocks, then base64; the server decrypts it with its private key and
 * keeps the report (Store.errorReports); statecode 0 for a body it cannot decrypt.
 */
class PushApi {
    /** the private key paired with the app's push_rsa_public_key */
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAML0lnViUWbAGFVeELOw9qs3kgHp8PXR7UZetE7tRmFqg5DOlXDfCNg1NBaN+1xDinZi/5qdt6ETfzAM+E2S/QLE05+MBCtsli7j7wfppKckCHiw/o7yEUxtJ7oXfnrgxk/C+v5q2/t90mQcaZMbWnws8XhpCagJg8zUbLgDAXAvAgMBAAECgYBR4fUH3IGgDHKr+FQ/hMY156M1lpKUTNXBxqkotVPoOpqDyaDOxX6rgL0d9AhtGhkf3DjLMg8cYln7TpdDzcbiFKDQjqkQGx+pHcIKCCB9SANykoAw8pNx8uQQ97fMwsW+poTxrWhjH+OFgUmxND7N5kfqz+bfY8izqLjVKSl0AQJBAPEHosgD9X7GLYLWIsSG+/B558s9ruhAQtLio99vC4EsCdQR6zz2MXtMk2CvfyBok5z6YNYyrAPDNEOHDoUJuQECQQDPEF7oQcVIMeqsYbfoI2c66nwVebbi/lM4fISUDTxYwL6ciD0HAM+RoTN58auv8oCX8lH2aWV2kGgw818ux3kvAkEAq3jjNaibXjVe61WsJmRhmBMh9FVNuaz93Umfi7VUWfEajOSylgwP58fykTZJGqVLXsJBYiFqfsLAy8mparwgAQJAHHK3V1mR7TVOdJiIV9BlYmbM3XZ3dgBTFrOk02JuJBN3HLJrEAdAfVWUaPCXEflTSYz1TdF1KzDz36XQMfEd6QJBAPD1PauSl8twNzJ62IDtyeVNjKjfjWZ91+Q/mMXbEb+Fdib7N4wbCR0HEDS+UqMvqTDtkdKRfa/eU6AelIOcol4=";

    private final StubServer server;

    PushApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("push/api/", request -> request.path.endsWith("/error/report") ? report(request) : null);
    }

    private Object report(Request request) {
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            String report = decrypt(new String(request.body, StandardCharsets.UTF_8).trim());
            Map<?, ?> bean = StubServer.GSON.fromJson(report, Map.class);
            server.store().errorReports.add(String.valueOf(bean.get("errorMessage")));
            body.put("statecode", 1);
            body.put("message", "");
        } catch (Exception e) {
            body.put("statecode", 0);
            body.put("message", "bad report: " + e.getMessage());
        }
        return body;
    }

    private static String decrypt(String base64) throws Exception {
        byte[] encrypted = Base64.getMimeDecoder().decode(base64);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += 128) {
            plain.write(cipher.doFinal(encrypted, offset, Math.min(128, encrypted.length - offset)));
        }
        return plain.toString(StandardCharsets.UTF_8.name());
    }
}
