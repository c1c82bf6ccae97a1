/*
 * Encrypts and decrypts text with one key that is built when the class loads and shared through a
 * single instance. Each output is the Base64 of the nonce followed by the ciphertext and tag, so
 * decrypt needs nothing but that text.
 */
package com.evnt.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible encryption of the values that the program writes and reads back (settings files,
 * stored URLs, card references): AES-GCM with a random nonce, as Base64 text.
 */
public final class Encryptor {

    private static final Encryptor INSTANCE = new Encryptor();
    private static final int NONCE_LENGTH = 12;
    /**
     * 128 bits, so the tag adds 16 bytes to every ciphertext.
     */
    private static final int TAG_BITS = 128;

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    private Encryptor() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest("dbversioning settings key".getBytes(StandardCharsets.UTF_8));
            // The key is a fixed text hashed with SHA-256 and cut to 16 bytes, making it an
            // AES-128 key that is the same on every run, so values saved in an earlier run can be
            // read back.
            key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Encryptor getInstance() {
        return INSTANCE;
    }

    public String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            byte[] nonce = new byte[NONCE_LENGTH];
            // A new nonce per call means the same text encrypts differently each time; GCM must
            // never reuse a nonce with the same key.
            random.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, nonce));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Example: 5 bytes of text give 5 ciphertext bytes plus 16 tag bytes, and with the 12
            // nonce bytes that makes 33 in all, which Base64 writes as 44 characters.
            byte[] out = Arrays.copyOf(nonce, NONCE_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, out, NONCE_LENGTH, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The plain text, or null for a value that this scheme did not write.
     */
    public String decrypt(String encrypted) {
        try {
            byte[] in = Base64.getDecoder().decode(encrypted);
            // Fewer than 28 bytes cannot hold both the nonce and the tag.
            if (in.length < NONCE_LENGTH + TAG_BITS / 8) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, in, 0, NONCE_LENGTH));
            return new String(cipher.doFinal(in, NONCE_LENGTH, in.length - NONCE_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
