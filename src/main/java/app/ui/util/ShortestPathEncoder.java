/*
 * Finds the cheapest way, by token totalSize, to split a string into encoding-mode segments, and
 * separately acts as a coalescing scheduler for bottom- and side-sheet behaviours. For the encoder
 * role, buildResult fills a table indexed by character position, encoder and mode slot.
 * expandTransitions adds every token that can start at a position, and putIfBetter keeps only the
 * cheapest token ending in each cell, so each cell holds the best chain found to it. For the sheet
 * roles, postUpdate posts the payload runnable onto the behaviour's view at most once while
 * scheduled is set.
 */
package app.ui.util;

import android.view.View;

import app.dispatch.ActionRunnable;
import app.dispatch.DispatchRunnable;

import charsets.EncoderSet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import enumutil.BitsMapper;

import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.WeakHashMap;

import qrencoder.LookupTable;
import qrencoder.Token;

import qrerrors.EncodingException;

import qrmodel.EncodingMode;
import qrmodel.SizeClass;

import qrresults.EncodeResult;

import viewsupport.ViewHelper;

// Shared by several roles; kind selects what target, payload, scheduled and pendingState hold.
public final class ShortestPathEncoder {
  /**
   * 1 for the string encoder, 0 for a BottomSheetBehavior, 2 for a SideSheetBehavior; set by
   * whichever constructor ran.
   */
  public final int kind;
  public final Object target;
  public final Object payload;
  /**
   * In the encoder role this holds the fnc1 flag; in the sheet roles it turns true once the
   * runnable has been posted.
   */
  public boolean scheduled;
  public int pendingState;

  public ShortestPathEncoder(String stringToEncode, Charset defaultEncoding, boolean fnc1) {
    this.kind = 1;
    this.payload = stringToEncode;
    this.scheduled = fnc1;
    this.target = new EncoderSet(stringToEncode, defaultEncoding);
    this.pendingState = 4;
  }

  /**
   * Files the token in the cell where it ends, row position + characterCount and column
   * encoderIndex. It replaces the occupant only when the new totalSize is strictly smaller, so on
   * a tie the earlier token stays.
   */
  public static void putIfBetter(Token[][][] headers, int position, Token token) {
    Token[] slots = headers[position + token.characterCount][token.encoderIndex];
    EncodingMode mode = token.mode;
    int ordinal = mode.ordinal();
    // Slot by mode ordinal: 1 goes to slot 2, 2 to slot 1, 4 to slot 3 and 6 to slot 0; any other
    // mode throws IllegalStateException.
    int j = 2;
    if (ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 4) {
          if (ordinal != 6) {
            throw new IllegalStateException("Illegal mode " + mode);
          }
          j = 0;
        } else {
          j = 3;
        }
      } else {
        j = 1;
      }
    }

    Token current = slots[j];
    if (current != null && current.totalSize <= token.totalSize) {
      return;
    }
    slots[j] = token;
  }

  /**
   * Ordinal 1 accepts only '0' to '9', ordinal 2 uses the ALNUM_TABLE lookup, ordinal 4 accepts
   * any char and ordinal 6 defers to LookupTable.isKanji; every other mode rejects.
   */
  public static boolean canEncodeChar(EncodingMode mode, char c) {
    int ordinal = mode.ordinal();
    if (ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 4) {
          if (ordinal != 6) {
            return false;
          }
          return LookupTable.isKanji(String.valueOf(c));
        }
      } else {
        int[] table = LookupTable.ALNUM_TABLE;
        // Chars at or above '`' are rejected without indexing the table, and an entry of -1 also
        // rejects.
        if ((c < '`' ? table[c] : -1) == -1) {
          return false;
        }
      }
    } else if (c < '0' || c > '9') {
      return false;
    }
    return true;
  }

  /**
   * BitsMapper ordinal 0 maps to SizeClass 9, 1 maps to 26, and anything else maps to 40.
   */
  public static SizeClass sizeClassFor(int i) {
    int ordinal = BitsMapper.ordinal(i);
    if (ordinal != 0) {
      if (ordinal != 1) {
        return SizeClass.forNumber(40);
      }
      return SizeClass.forNumber(26);
    }
    return SizeClass.forNumber(9);
  }

  public void expandTransitions(SizeClass sizeClass, Token[][][] headers, int position, Token from) {
    String data = (String) payload;
    EncoderSet set = (EncoderSet) target;
    CharsetEncoder[] encoders = set.encoders;
    CharsetEncoder[] encoders1 = set.encoders;
    int end = encoders.length;
    // With a priority encoder that can take this char, only that encoder is tried (range start to
    // start + 1); otherwise every encoder is tried from 0.
    int start = set.priorityIndex;
    if (start >= 0) {
      char c = data.charAt(position);
      if (encoders1[start].canEncode("" + c)) {
        end = start + 1;
      } else {
        start = 0;
      }
    } else {
      start = 0;
    }

    // Each encoder that can encode the char yields a one-character byte-mode token.
    for (; start < end; start++) {
      char c = data.charAt(position);
      if (encoders1[start].canEncode("" + c)) {
        EncodingMode mode = EncodingMode.BYTE;
        putIfBetter(headers, position, new Token(this, mode, position, start, 1, from, sizeClass));
      }
    }

    char c = data.charAt(position);
    if (canEncodeChar(EncodingMode.KANJI, c)) {
      putIfBetter(headers, position, new Token(this, EncodingMode.KANJI, position, 0, 1, from, sizeClass));
    }

    int length = data.length();
    if (canEncodeChar(EncodingMode.ALPHANUMERIC, data.charAt(position))) {
      int next = position + 1;
      // An alphanumeric token covers two chars when the next one also qualifies, else one.
      int gr = next < length && canEncodeChar(EncodingMode.ALPHANUMERIC, data.charAt(next)) ? 2 : 1;
      putIfBetter(headers, position, new Token(this, EncodingMode.ALPHANUMERIC, position, 0, gr, from, sizeClass));
    }

    if (canEncodeChar(EncodingMode.NUMERIC, data.charAt(position))) {
      int gr;
      // When the next two chars also pass the NUMERIC check, gr is 3 and the token is filed at row
      // position + 3; with only the next one it is 2, otherwise 1.
      if (position + 1 < length && canEncodeChar(EncodingMode.NUMERIC, data.charAt(position + 1))) {
        gr = position + 2 < length && canEncodeChar(EncodingMode.NUMERIC, data.charAt(position + 2)) ? 3 : 2;
      } else {
        gr = 1;
      }

      putIfBetter(headers, position, new Token(this, EncodingMode.NUMERIC, position, 0, gr, from, sizeClass));
    }
  }

  /**
   * Records state i and posts the runnable only if none is posted yet; calls made while scheduled
   * stays true just overwrite pendingState. If the view reference is unset or cleared, nothing is
   * recorded or posted.
   */
  public void postUpdate(int i) {
    int kind = this.kind;
    Object payload = this.payload;
    Object target = this.target;
    switch (kind) {
      case 0: {
        BottomSheetBehavior behavior = (BottomSheetBehavior) target;
        Reference reference = behavior.U;
        if (reference != null && reference.get() != null) {
          this.pendingState = i;
          if (!this.scheduled) {
            ((View) behavior.U.get()).postOnAnimation((ActionRunnable) payload);
            this.scheduled = true;
          }
        }
        return;
      }
      // Every kind other than 0 comes here, so the target must then be a SideSheetBehavior.
      default: {
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        Reference reference = behavior.p;
        if (reference != null && reference.get() != null) {
          this.pendingState = i;
          if (!this.scheduled) {
            View view = (View) behavior.p.get();
            DispatchRunnable dispatchRunnable = (DispatchRunnable) payload;
            view.postOnAnimation(dispatchRunnable);
            this.scheduled = true;
          }
        }
        return;
      }
    }
  }

  public EncodeResult buildResult(SizeClass sizeClass) throws EncodingException {
    String text = (String) payload;
    int textLength = text.length();
    EncoderSet encoderSet = (EncoderSet) target;
    CharsetEncoder[] encoders = encoderSet.encoders;
    CharsetEncoder[] charsetEncoders = encoderSet.encoders;

    int totalBytes = encoders.length;
    // One row per position from 0 to textLength, one column per encoder, and four mode slots each;
    // row textLength holds complete encodings.
    Token[][][] tokens = new Token[textLength + 1][totalBytes][4];

    int numModes = 4;

    // Seeds from position 0 with no predecessor, so the text must be non-empty because charAt(0)
    // is read.
    expandTransitions(sizeClass, tokens, 0, null);

    for (int i = 1; i <= textLength; i++) {
      for (int j = 0; j < charsetEncoders.length; j++) {
        for (int bitMask = 0; bitMask < numModes; bitMask++) {
          Token token = tokens[i][j][bitMask];
          // Tokens always land in later rows, so each row is final before it is extended; the last
          // row is not extended because no char remains.
          if (token != null && i < textLength) {
            expandTransitions(sizeClass, tokens, i, token);
          }
        }
      }
    }

    int bestEncoder = -1;
    int bestTotalBits = Integer.MAX_VALUE;
    int bestModeIndex = -1;
    // Picks the smallest totalSize in the last row; on a tie the first found wins, meaning lowest
    // encoder and then lowest slot.
    for (int m = 0; m < charsetEncoders.length; m++) {
      for (int n = 0; n < numModes; n++) {
        Token token = tokens[textLength][m][n];
        if (token != null) {
          int total = token.totalSize;
          if (total < bestTotalBits) {
            bestEncoder = m;
            bestModeIndex = n;
            bestTotalBits = total;
          }
        }
      }
    }

    // An empty last row means no chain of tokens covered the whole text.
    if (bestEncoder < 0) {
      throw new EncodingException("Internal error: failed to encode \"" + text + "\"");
    }
    return new EncodeResult(this, sizeClass, tokens[textLength][bestEncoder][bestModeIndex]);
  }

  /**
   * Side-sheet role: payload is the DispatchRunnable built around this instance, which postUpdate
   * posts.
   */
  public ShortestPathEncoder(SideSheetBehavior behavior) {
    this.kind = 2;
    this.target = behavior;
    this.payload = new DispatchRunnable(25, this);
  }

  /**
   * Bottom-sheet role: payload is the ActionRunnable built around this instance, which postUpdate
   * posts.
   */
  public ShortestPathEncoder(BottomSheetBehavior behavior) {
    this.kind = 0;
    this.target = behavior;
    this.payload = new ActionRunnable(7, this);
  }
}
