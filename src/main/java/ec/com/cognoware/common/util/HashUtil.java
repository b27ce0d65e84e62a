package ec.com.cognoware.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public final class HashUtil {

  private HashUtil() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * True when the hexadecimal SHA-256 of the text's UTF-8 bytes equals the given hash, letter case
   * aside.
   */
  public static boolean validateSHA256(String text, String hash) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(digest).equalsIgnoreCase(hash);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException("SHA-256 not available", e);
    }
  }
}
