/*
 * Packs many unrelated one-argument operations into one Function1, picked by an integer opcode and
 * dispatched in invoke. They include building a single-process coordinator from a file's canonical
 * path, testing night-mode bits in resources, rendering preference entries and colors as text,
 * checking view tags and visibility, stepping SQLite statements, and loading every row of the url
 * table into URLDb objects. Each branch casts its argument, so an argument of the wrong type
 * throws ClassCastException. The constructor that takes a RoomDatabase fixes the opcode at 11,
 * whose branch throws NotImplementedError.
 */
package app.datastore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.picker.loader.select.AllAppsSelectableItem;
import androidx.picker.loader.select.CategorySelectableItem;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import urldata.URLDb;

import de.lemke.oneurl.R;


import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.text.HexFormat;

import java.io.File;
import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Map;

public final class MappingFunction implements Function1 {
    /**
     * Picks the branch in invoke; values outside 0 to 18 run the default branch, which reads the
     * url table.
     */
    public final int opcode;

    public MappingFunction(int i) {
        this.opcode = i;
    }

    /**
     * The database argument is not kept; the constructor only selects opcode 11.
     */
    public MappingFunction(androidx.room.RoomDatabase source) {
        this.opcode = 11;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                File it = (File) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                String absolutePath;
                try {
                    // With the canonical path, two spellings of one file, such as one through ".."
                    // or a symlink, give the same path string.
                    absolutePath = it.getCanonicalFile().getAbsolutePath();
                } catch (IOException e) {
                    // IOException is checked, so sneakyThrow rethrows it as is and invoke does not
                    // have to declare it.
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return new androidx.datastore.core.SingleProcessCoordinator(absolutePath);
            case 1:
                ((Integer) obj).getClass();
                return Boolean.TRUE;
            case 2:
                Resources resources = (Resources) obj;
                Intrinsics.checkNotNullParameter(resources, "resources");
                // Masks uiMode with 48 and compares the result with 32; e.g. uiMode 33 gives 32,
                // so true, while 17 gives 16, so false.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            case 3:
                kotlin.sequences.Sequence it2 = (kotlin.sequences.Sequence) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.iterator();
            case 4:
                return obj;
            case 5:
                // True exactly when the argument is null.
                return Boolean.valueOf(obj == null);
            case 6:
                Context it4 = (Context) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // The context is checked but not used; the result is the shared empty list.
                return kotlin.collections.EmptyList.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(obj, "it");
                return Unit.INSTANCE;
            case 8:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                Object value = entry.getValue();
                // Byte arrays are written out element by element in signed decimal; e.g. bytes {1,
                // -2} become "[1, -2]".
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    StringBuilder sb = new StringBuilder();
                    sb.append((CharSequence) "[");
                    int itemCount = 0;
                    for (byte byteValue : bytes) {
                        itemCount++;
                        // The separator goes before every item except the first.
                        if (itemCount > 1) {
                            sb.append((CharSequence) ", ");
                        }
                        sb.append((CharSequence) String.valueOf(byteValue));
                    }
                    sb.append((CharSequence) "]");
                    value = sb.toString();
                }
                // The line is indented two spaces, e.g. "  theme = dark".
                return "  " + ((androidx.datastore.preferences.core.Preferences.Key) entry.getKey()).getName() + " = " + value;
            case 9:
                Element it5 = (Element) obj;
                // Returns the element as a dispatcher when it is one, otherwise null.
                return it5 instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) it5 : null;
            case 10:
                View it6 = (View) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                // Only a tag equal to Boolean.TRUE counts; a missing tag or any other value gives
                // false.
                return Boolean.valueOf(Intrinsics.areEqual(it6.getTag(R.id.tag_side_margin_excluded), Boolean.TRUE));
            case 11:
                Intrinsics.checkNotNullParameter((androidx.room.DatabaseConfiguration) obj, "config");
                throw new kotlin.NotImplementedError();
            case 12:
                SQLiteStatement it7 = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                // Advances the statement one row; the result tells whether a row was there.
                return Boolean.valueOf(it7.step());
            case 13:
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                SetBuilder ids = new SetBuilder();
                // Reads column 0 of each row, narrowed to int; the set keeps one copy of repeated
                // ids.
                while (statement.step()) {
                    ids.add(Integer.valueOf((int) statement.getLong(0)));
                }
                return SetsKt.build(ids);
            case 14:
                // Formats the color as "#" followed by eight hex digits.
                int color = (Integer) obj;
                HexFormat format = HexFormat.Companion.getDefault();
                Intrinsics.checkNotNullParameter(format, "format");
                String digits = format.getUpperCase() ? "0123456789ABCDEF" : "0123456789abcdef";
                String hex;
                // With a digits-only number format, the eight nibbles are read from the most
                // significant down; e.g. 0xFF336699 with lowercase digits gives "ff336699".
                if (format.getNumber().isDigitsOnly$kotlin_stdlib()) {
                    char[] shortChars = {digits.charAt(color >> 28 & 0xf), digits.charAt(color >> 24 & 0xf),
                            digits.charAt(color >> 20 & 0xf), digits.charAt(color >> 16 & 0xf),
                            digits.charAt(color >> 12 & 0xf), digits.charAt(color >> 8 & 0xf),
                            digits.charAt(color >> 4 & 0xf), digits.charAt(color & 0xf)};
                    hex = new String(shortChars);
                } else {
                    long colorBits = color;
                    long padding = 0;
                    // Prefix, suffix and padding are all zero here, so length comes out as 8 and
                    // the range check passes.
                    long length = padding + padding + 8 + padding;
                    if (0L > length || length > 2147483647L) {
                        StringBuilder message = new StringBuilder("The resulting string length is too big: ");
                        String lengthText;
                        if (length < 0L) {
                            long radix = 10;
                            // Writes a negative long as unsigned decimal: unsigned halving, then
                            // division and doubling give the quotient, and the remainder is
                            // corrected back into 0 to 9.
                            long quotient = (length >>> 1) / radix << 1;
                            long remainder = length - quotient * radix;
                            if (remainder >= radix) {
                                remainder -= radix;
                                quotient += 1L;
                            }
                            String quotientText = Long.toString(quotient, 10);
                            Intrinsics.checkNotNullExpressionValue(quotientText, "toString(...)");
                            String remainderText = Long.toString(remainder, 10);
                            Intrinsics.checkNotNullExpressionValue(remainderText, "toString(...)");
                            lengthText = quotientText.concat(remainderText);
                        } else {
                            lengthText = Long.toString(length, 10);
                            Intrinsics.checkNotNullExpressionValue(lengthText, "toString(...)");
                        }
                        throw new IllegalArgumentException(message.append(lengthText).toString());
                    }
                    int size = (int) length;
                    char[] hexChars = new char[size];
                    int shift = 32;
                    int digit = 0;
                    int written = 0;
                    // shift drops from 32 by four before each read, so bits 28 down to 0 are read;
                    // the sign extension of colorBits only reaches bits the mask discards.
                    while (digit < 8) {
                        shift -= 4;
                        hexChars[written] = digits.charAt((int) (colorBits >> shift & 0xfL));
                        digit++;
                        written++;
                    }
                    // After eight digits written equals size, so the whole array becomes the
                    // string.
                    if (written == size) {
                        hex = new String(hexChars);
                    } else {
                        if (written > size) {
                            throw new IndexOutOfBoundsException("startIndex: 0, endIndex: " + written + ", size: " + size);
                        }
                        if (written < 0) {
                            throw new IllegalArgumentException("startIndex: 0 > endIndex: " + written);
                        }
                        hex = new String(hexChars, 0, written);
                    }
                }
                return "#".concat(hex);
            case 15:
                View it8 = (View) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                // Both INVISIBLE and GONE count as not shown.
                return Boolean.valueOf(it8.getVisibility() == View.VISIBLE);
            case 16:
                return AllAppsSelectableItem.e((Boolean) obj);
            case 17:
                return CategorySelectableItem.f((Boolean) obj);
            case 18:
                Activity it9 = (Activity) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                return Unit.INSTANCE;
            default:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Reads every row of the url table; the statement is closed in finally, even when
                // a column is missing or a row fails.
                SQLiteStatement query = _connection.prepare("SELECT * FROM url");
                try {
                    // Each column index is looked up by name once, before the row loop; a missing
                    // column throws here.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(query, "shortURL");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "longURL");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "shortURLProvider");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "qr");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "favorite");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "added");
                    ArrayList arrayList = new ArrayList();
                    while (query.step()) {
                        String shortUrl = query.getText(columnIndexOrThrow);
                        String longUrl = query.getText(columnIndexOrThrow2);
                        String provider = query.getText(columnIndexOrThrow3);
                        byte[] blob = query.getBlob(columnIndexOrThrow4);
                        Intrinsics.checkNotNullParameter(blob, "byteArray");
                        // The qr blob is decoded into a Bitmap; BitmapFactory returns null for
                        // data it cannot decode, and the next check then throws.
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                        Intrinsics.checkNotNullExpressionValue(decodeByteArray, "decodeByteArray(...)");
                        // Any non-zero stored integer means favorite.
                        boolean favorite = ((int) query.getLong(columnIndexOrThrow5)) != 0;
                        String title = query.getText(columnIndexOrThrow6);
                        String description = query.getText(columnIndexOrThrow7);
                        String added = query.getText(columnIndexOrThrow8);
                        ZonedDateTime zonedDateTime = null;
                        try {
                            // A parse failure is printed and leaves the date null, and the row
                            // then fails the whole load with IllegalStateException.
                            zonedDateTime = ZonedDateTime.parse(added);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (zonedDateTime != null) {
                            arrayList.add(new URLDb(shortUrl, longUrl, provider, decodeByteArray, favorite,
                                    title, description, zonedDateTime));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original exception passes through without a runtime
        // check; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
