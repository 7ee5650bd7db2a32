/*
 * Recovers text stored as DES ciphertext in two stages. At class load the static block decrypts
 * chunks with a key derived from seed and fills strings with outputs that are still ciphertext.
 * getMessage turns an index and a caller-supplied long into a slot number and a second key.
 * decryptString decrypts that slot on first use, with cipher objects kept per thread, and memoizes
 * the text in cache; both stages turn bytes into text through convert.
 */
package com.intellij.strings;

import com.intellij.ide.chain.table.TableSource;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

@SuppressWarnings({"UnusedVariable", "MagicConstant", "UNUSED_SYMBOL", "unused"})
public class StringDecoder {

  private static final long seed = TableSource.create(-8089667905688805930L, -7740365036349147921L, null).advance(1716810706135L);

  // Filled in order by the static block; decryptString later reads slot ss back as ciphertext
  // bytes.
  private static final String[] strings = new String[10];

  // Plaintext per slot, written on first decryption so that later calls for the same slot skip the
  // cipher.
  private static final String[] cache = new String[10];
  // Maps a thread id to a three-element array holding cipher, key factory and IV, created once per
  // thread and then reused.
  private static final Map cipherByThread = new HashMap(13);

  static {
    try {
      long found = seed ^ 0x17ae7d4a7f42L;
      Cipher deDecoder = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory des = SecretKeyFactory.getInstance("DES");
      byte[] deskey = new byte[8];
      // Key bytes run from most to least significant: shifting left by 8*i and then right by 56
      // keeps byte i, so 0x0102030405060708L gives 01 02 03 04 05 06 07 08.
      deskey[0] = (byte) (found >>> 56);
      for (int i = 1; i < 8; i++) {
        deskey[i] = (byte) (found << i * 8 >>> 56);
      }
      DESKeySpec keySpec = new DESKeySpec(deskey);
      SecretKey key = des.generateSecret(keySpec);
      IvParameterSpec iv = new IvParameterSpec(new byte[8]);
      deDecoder.init(Cipher.DECRYPT_MODE, key, iv);
      int sidx = 0;
      String s = "";
      int l = s.length();
      String targets = "";
      int pos = -1;
      char limit = 16;
      // each chunk is prefixed by the length of the next one
      do {
        // pos starts at -1, so the first chunk is [0,16); after that pos rests on a length char
        // that this increment skips, so with that char at 16 the next chunk starts at 17.
        pos++;
        targets = convert(deDecoder.doFinal(s.substring(pos, pos + limit).getBytes("ISO-8859-1"))).intern();
        strings[sidx++] = targets;
        pos += limit;
        limit = 16;
        if (pos < l) {
          limit = s.charAt(pos); 
        } 
      } while (pos < l);
      // A second source is read the same way, and its outputs follow the first source's slots
      // because sidx is not reset.
      s = "";
      l = s.length();
      pos = -1;
      limit = 16;
      do {
        pos++;
        targets = convert(deDecoder.doFinal(s.substring(pos, pos + limit).getBytes("ISO-8859-1"))).intern();
        strings[sidx++] = targets;
        pos += limit;
        limit = 16;
        if (pos < l) {
          limit = s.charAt(pos); 
        } 
      } while (pos < l);
    }
    catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  public static String getMessage(int index, long found) {
    // found is mixed with seed before each case XORs it into its own constant, so one index yields
    // different keys for different caller values.
    found ^= seed;
    try {
      switch (index) {
        case 1:
          return decryptString(18982, 0x6565a53ab0e5f744L ^ found);
        case 4:
          return decryptString(4692, 0x266a220c3d7caf37L ^ found);
        case 5:
          return decryptString(31116, 0x54a8dbbf9fbec4ecL ^ found);
        case 6:
          return decryptString(14782, 0x681687efeb3684dfL ^ found);
        case 7:
          return decryptString(31620, 0x7e16ec9edeffc6e2L ^ found);
        case 8:
          return decryptString(4659, 0x58a2b89cc070af54L ^ found);
        case 9:
          return decryptString(6512, 0x61decec6be482414L ^ found);
        case 10:
          return decryptString(16609, 0x3a4c3f2e52aefd84L ^ found);
        case 11:
          return decryptString(13366, 0x396e519673fc895cL ^ found);
      }
    }
    catch (IllegalArgumentException exception) {
      throw exception;
    }
    // Indexes without a case, such as 0, 2 or 3, end here, and the index is appended to a
    // decrypted prefix.
    throw new IllegalArgumentException(decryptString(8427, 0x1b286ad24a781d80L ^ found) + index);
  }

  // decodes one-, two- and three-byte UTF-8 style sequences
  private static String convert(byte[] data) {
    char[] chars = new char[data.length];
    int c = 0;
    int r = 0;
    int dl = data.length;
    int e = r < dl ? data[r] & 0xff : 0;
    while (r < dl) {
      // A byte below 0xC0 becomes one char unchanged; 0xC3 0xA9 takes the next branch and gives
      // (0x03<<6)|0x29 = 0xE9.
      if (e < 192) {
        chars[c++] = (char) e;
      }
      else if (e < 224) {
        char byte0 = (char) e;
        e = data[++r] & 0xff;
        char byte1 = (char) e;
        chars[c++] = (char) ((byte0 & 0x1f) << 6 | byte1 & 0x3f);
      }
      else if (r < dl - 2) {
        char byte0 = (char) e;
        e = data[++r] & 0xff;
        char byte1 = (char) e;
        e = data[++r] & 0xff;
        char byte2 = (char) e;
        chars[c++] = (char) ((byte0 & 0xf) << 12 | (byte1 & 0x3f) << 6 | byte2 & 0x3f);
      }
      // r rests on the last byte consumed, so this step moves on to the next lead byte.
      r++;
      if (r < dl) {
        e = data[r] & 0xff;
      }
    }
    return new String(chars, 0, c);
  }

  private static String decryptString(int sidx, long key) {
    try {
      // The slot comes from the selector, the key's low 15 bits and a constant, and it must fall
      // in 0..9 to index the arrays.
      int ss = sidx ^ (int) (key & 0x7fff) ^ 0x1c7e;
      String result = cache[ss];
      if (result == null) {
        Object[] enc;
        try {
          // One Cipher per thread stops concurrent callers from sharing one Cipher's init state.
          Long currentThread = Thread.currentThread().getId();
          enc = (Object[]) cipherByThread.get(currentThread);
          if (enc == null) {
            enc = new Object[3];
            enc[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            enc[1] = SecretKeyFactory.getInstance("DES");
            enc[2] = new IvParameterSpec(new byte[8]);
            cipherByThread.put(currentThread, enc);
          }
        }
        catch (Exception e) {
          throw new RuntimeException("", e);
        }
        byte[] deskey = new byte[8];
        deskey[0] = (byte) (key >>> 56);
        for (int i = 1; i < 8; i++) {
          deskey[i] = (byte) (key << i * 8 >>> 56);
        }
        DESKeySpec keySpec = new DESKeySpec(deskey);
        SecretKey deDecoder = ((SecretKeyFactory) enc[1]).generateSecret(keySpec);
        ((Cipher) enc[0]).init(Cipher.DECRYPT_MODE, deDecoder, (IvParameterSpec) enc[2]);
        // ISO-8859-1 maps each char from 0 to 255 to a single byte, so the stored string gives
        // back the exact ciphertext bytes.
        byte[] keyValue = strings[ss].getBytes("ISO-8859-1");
        result = cache[ss] = convert(((Cipher) enc[0]).doFinal(keyValue));
      }
      return result;
    }
    catch (Throwable err) {
      throw sneakyThrow(err);
    }
  }

  // Erasure makes the cast unchecked, so the original Throwable is rethrown without wrapping; the
  // return type only lets callers write throw sneakyThrow(...).
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
