/*
 * Parses a Content-Disposition header value into the disposition type, the name and filename
 * parameters and the charset used to decode the filename, with value equality over those four
 * fields. A filename may arrive as an RFC 5987 extended value or as base64 encoded words, and
 * either path records the charset it decoded with.
 */
package com.raltelin.wallflow.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.BitSet;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDisposition {

    /**
     * Matches one base64 encoded word, capturing the charset name in group 1 and the base64 text,
     * with optional padding, in group 2.
     */
    public static final Pattern BASE64_ENCODED_PATTERN =
        Pattern.compile("=\\?([0-9a-zA-Z-_]+)\\?B\\?([+/0-9a-zA-Z]+=*)\\?=");

    public static final Pattern QUOTED_PRINTABLE_ENCODED_PATTERN =
        Pattern.compile("=\\?([0-9a-zA-Z-_]+)\\?Q\\?([!->@-~]+)\\?=");

    public static final BitSet PRINTABLE = new BitSet(256);

    static {
        // Printable ASCII, minus the characters that have a meaning in encoded words
        for (int i = 0x21; i < 0x7f; i++) {
            PRINTABLE.set(i);
        }
        PRINTABLE.set('=', false);
        PRINTABLE.set('?', false);
        PRINTABLE.set('_', false);
    }

    public final String type;
    public final String name;
    public final String filename;
    public final Charset charset;

    public ContentDisposition(String type, String name, String filename, Charset charset) {
        this.type = type;
        this.name = name;
        this.filename = filename;
        this.charset = charset;
    }

    /**
     * Parses a header value such as {@code attachment; filename="a.png"}. An RFC 5987
     * {@code filename*} wins over {@code filename}, whose base64 encoded words are decoded.
     */
    public static ContentDisposition parse(String contentDisposition) throws UnsupportedEncodingException {
        // Splits at semicolons outside quotes
        String[] parts = contentDisposition.split(";(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
        // Parameters after the type are scanned in order; a segment without an equals sign is
        // skipped, and a repeated name overwrites the earlier one.
        String name = null;
        String filename = null;
        Charset charset = null;
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq == -1) continue;
            String attribute = parts[i].substring(0, eq).trim().toLowerCase(Locale.ROOT);
            String value = parts[i].substring(eq + 1).trim();
            // The length check keeps a lone quote, which both starts and ends the string, from
            // reaching substring(1, 0), which would throw.
            if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (attribute.equals("name")) {
                name = value;
            } else if (attribute.equals("filename*")) {
                // Expects charset'language'text; for UTF-8''na%C3%AFve.txt the quotes sit at 5 and
                // 6, the charset is UTF-8 and the text decodes to naïve.txt.
                int first = value.indexOf('\'');
                int second = value.indexOf('\'', first + 1);
                // Without two quotes the raw value is kept as the filename and the charset is left
                // as it was.
                if (first == -1 || second == -1) {
                    filename = value;
                    continue;
                }
                // An unknown or malformed charset name makes Charset.forName throw, which ends the
                // whole parse.
                charset = Charset.forName(value.substring(0, first));
                // URLDecoder turns a plus into a space, so literal plus signs are escaped first to
                // survive decoding.
                filename = URLDecoder.decode(value.substring(second + 1).replace("+", "%2B"), charset.name());
            } else if (attribute.equals("filename") && filename == null) {
                Matcher matcher = BASE64_ENCODED_PATTERN.matcher(value);
                if (!matcher.find()) {
                    filename = value;
                    continue;
                }
                // Only decoded words are appended, so text outside encoded words is dropped, and
                // the charset left set belongs to the last word.
                StringBuilder decoded = new StringBuilder();
                do {
                    charset = Charset.forName(matcher.group(1));
                    decoded.append(new String(Base64.getDecoder().decode(matcher.group(2)), charset));
                } while (matcher.find());
                filename = decoded.toString();
            }
        }
        return new ContentDisposition(parts[0].trim(), name, filename, charset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!Intrinsics.areEqual(ContentDisposition.class, obj.getClass())) return false;
        ContentDisposition other = (ContentDisposition) obj;
        return Intrinsics.areEqual(type, other.type) && Intrinsics.areEqual(name, other.name)
            && Intrinsics.areEqual(filename, other.filename) && Intrinsics.areEqual(charset, other.charset);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, name, filename, charset);
    }

    @Override
    public final String toString() {
        // StringBuilder(String) throws on a null type; a null name, filename or charset prints as
        // null.
        return new StringBuilder(type).append("; name=").append(name).append("; filename=").append(filename)
            .append("; charset=").append(charset).toString();
    }

}
