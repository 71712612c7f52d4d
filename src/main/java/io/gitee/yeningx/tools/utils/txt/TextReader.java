/*
 * Reads a text source line by line as an Iterator, always holding one line ahead so that hasNext
 * only checks whether that buffered line is null. A constructor opens the source and passes it to
 * init, which reads the first line and strips a leading UTF-8 byte order mark. next hands back the
 * buffered line and reads the following one, and the reader is closed as soon as the end is
 * reached, or by close if iteration stops early. formatPropertyByType turns one field written by
 * TextWriter.formatProperty2Str back into a typed value.
 */
package io.gitee.yeningx.tools.utils.txt;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <h1>文本读取工具</h1>
 */

public class TextReader implements Iterator<String>, Closeable {
    private static Logger log = LoggerFactory.getLogger("LineReader");
    /**
     * Left null when a constructor finds no readable file or cannot open it, in which case hasNext
     * returns false at once.
     */
    BufferedReader reader;
    /**
     * The line read ahead; it is null once the end is reached or the first read failed, which
     * hasNext treats as no more data.
     */
    String line;

    /**
     * Uses UTF-8, the default encoding from TextConst.
     */
    public TextReader(String path) {
        this(path, TextConst.Default.TextEncoding);
    }

    public TextReader(File file, String charsetName) {
        // A missing path or a directory returns without opening anything, so reader stays null,
        // iteration yields nothing and no exception reaches the caller.
        if (!file.exists() || file.isDirectory()) {
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
            init(reader);
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public TextReader(String path, String charsetName) {
        File file = new File(path);
        if (!file.exists() || file.isDirectory()) {
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
            init(reader);
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public TextReader(InputStreamReader inputStreamReader) {
        BufferedReader reader = new BufferedReader(inputStreamReader);
        init(reader);
    }

    public TextReader(InputStream inputStream, String charsetName) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charsetName));
            init(reader);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        }
    }

    /**
     * 初始化读取器，读取首行并去掉开头的BOM
     */
    private void init(BufferedReader reader) {
        this.reader = reader;
        try {
            line = reader.readLine();
            if (line != null && !line.isEmpty()) {
                // Only the first character is encoded: U+FEFF becomes the three bytes EF BB BF and
                // is dropped, while an ASCII first character gives one byte whose first test
                // fails, so bom[1] is never read.
                byte[] bom = line.substring(0, 1).getBytes(StandardCharsets.UTF_8);
                if (bom[0] == (byte) 0xEF && bom[1] == (byte) 0xBB && bom[2] == (byte) 0xBF) {
                    line = line.substring(1);
                }
            }
        } catch (IOException e) {
            // A failed first read closes the stream; line stays null, so hasNext reports no data.
            log.warn("\u5728\u8bfb\u53d6\u8fc7\u7a0b\u4e2d\u53d1\u751f\u9519\u8bef" + e);
            try {
                reader.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * <h2>是否有下一行数据，没有就释放流</h2>
     */
    @Override
    public boolean hasNext() {

        if (reader == null) {
            return false;
        }

        if (line == null) {
            //已经读取完成了，应该把reader资源释放掉
            TextWriter.close(reader);
            return false;
        } else {
            return true;
        }
    }

    /**
     * <h2>获取行，如果读取到结尾就把资源释放掉</h2>
     */
    @Override
    public String next() {
        // Returns the line buffered by the previous read and reads the next one ahead, so the
        // first call returns the line that init read.
        String preLine = line;
        try {
            if (reader != null) {
                line = reader.readLine();

                if (line == null && reader != null) {
                    //已经读取完成了，应该把reader资源释放掉
                    TextWriter.close(reader);
                }
            } else {
                line = null;
            }
        } catch (IOException e) {
            log.warn("\u5728\u8bfb\u53d6\u8fc7\u7a0b\u4e2d\u53d1\u751f\u9519\u8bef" + e);
        }

        return preLine;
    }

    /**
     * <h2>释放流，用于没有读到结尾就停止的情况</h2>
     */
    @Override
    public void close() {
        TextWriter.close(reader);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("\u53ea\u8bfb\uff0c\u4e0d\u53ef\u5199\uff01");
    }

    /* ***********************************
     * *************辅助方法*****************
     * ************************************
     */
    /**
     * <h2>把文件中的属性，格式成指定类型的实例</h2>
     *
     */
    public static Object formatPropertyByType(String type, String data) {
        // Only the empty string maps to null for every type.
        if (Objects.equals(data, "")) {
            return null;
        } else if (type.equalsIgnoreCase(TextConst.DataType.Boolean)) {
            // Boolean.valueOf gives true only for "true" in any letter case; any other text gives
            // false.
            return Boolean.valueOf(data);
        } else if (type.equalsIgnoreCase(TextConst.DataType.Int)) {
            try {
                return Integer.parseInt(data);
            } catch (Exception ex) {
                // Unparsable numbers fall back to zero of the matching type instead of throwing;
                // for example, "12a" read as int gives 0.
                return 0;
            }
        } else if (type.equalsIgnoreCase(TextConst.DataType.Long)) {
            try {
                return Long.parseLong(data);
            } catch (Exception ex) {
                return 0L;
            }
        } else if (type.equalsIgnoreCase(TextConst.DataType.Float)) {
            try {
                return Float.parseFloat(data);
            } catch (Exception ex) {
                return 0.0F;
            }
        } else if (type.equalsIgnoreCase(TextConst.DataType.Double)) {
            try {
                return Double.parseDouble(data);
            } catch (Exception ex) {
                return 0.0;
            }
        } else if (type.toLowerCase().contains(TextConst.DataType.Decimal)) {
            return new BigDecimal(data);
        } else if (type.equalsIgnoreCase(TextConst.DataType.LocalDateTime)) {
            return parseDateTime(data);
        } else if (type.equalsIgnoreCase(TextConst.DataType.LocalDate)) {
            // The text must carry the full date-time pattern; the time part is then dropped.
            return parseDateTime(data).toLocalDate();
        } else if (type.equalsIgnoreCase(TextConst.DataType.Date)) {
            // The local date-time is placed in the system default zone to get the instant for
            // java.util.Date.
            Instant instant = parseDateTime(data).atZone(ZoneId.systemDefault()).toInstant();
            return  Date.from(instant);
        } else {
            // String and any unknown type restore the newline and tab markers written by
            // TextWriter; the markers hold no regex metacharacters, so replaceAll matches them
            // literally.
            return data.replaceAll(TextConst.Split.ConvertN, TextConst.Split.LineSplit).replaceAll(TextConst.Split.ConvertT, TextConst.Split.DataSplit);
        }
    }

    private static LocalDateTime parseDateTime(String data) {
        // Text in any shape other than yyyy-MM-dd HH:mm:ss throws DateTimeParseException.
        DateTimeFormatter df = DateTimeFormatter.ofPattern(TextConst.Default.DateTimeFormat);
        return LocalDateTime.parse(data, df);
    }
}
