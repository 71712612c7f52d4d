/*
 * Builds and writes the tab-separated text files that TextReader reads. formatProperty2Str turns
 * each typed value into its field text, formatLine joins the fields of one record into a
 * newline-terminated line, and writeText flushes a StringBuilder of such lines to a UTF-8 file.
 * writeText creates parent folders and adds a title line for a new or overwritten file. close is
 * the shared helper TextReader uses to release its stream.
 */
package io.gitee.yeningx.tools.utils.txt;

import io.gitee.yeningx.tools.utils.ObjectUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

/**
 * <h1>文本文件写入工具类</h1><p></p>
 * <p>主要用于数据文件的写入</p>
 */

public class TextWriter {
    /**
     * Writes the buffer, then empties it in finally even when writing fails, so the caller can
     * keep reusing one StringBuilder; IO failures are rethrown as UncheckedIOException.
     */
    public static void writeText(StringBuilder buffer, String fileName, String fileTitle, boolean isAppend) {
        FileWriter writer = null;
        try {
            File file = new File(fileName);
            // The title is inserted only when the file is newly created or overwritten, so
            // appending never repeats the header.
            if (!file.exists() || !isAppend) {
                // Only '/' is searched, so parent folders are made only for paths written with
                // forward slashes; for "out/data.txt" the folder "out" is created first.
                int index = fileName.lastIndexOf("/");
                if (index >= 0) {
                    createDirs(fileName.substring(0, index));
                }
                file.createNewFile();

                if (null != fileTitle) {
                    // A title without a trailing newline gets one, so it stands on its own line
                    // above the data.
                    if (!fileTitle.endsWith(TextConst.Split.LineSplit)) {
                        fileTitle += TextConst.Split.LineSplit;
                    }
                    buffer.insert(0, fileTitle);
                }
            }
            // UTF-8, the charset TextReader reads by default.
            writer = new FileWriter(file, StandardCharsets.UTF_8, isAppend);
            writer.write(buffer.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            buffer.setLength(0);
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    /**
     * <h1>把内容输出成文件</h1>
     *
     * @param buffer    需要写入文件的数据缓冲区
     * @param fileName  要写入的文件名
     */
    public static void writeText(StringBuilder buffer, String fileName) {
        // Overwrites the file and adds no title.
        writeText(buffer, fileName, null, false);
    }

    /**
     * <h1>把类型的数据转化成可供文件写入的字符串</h1>
     *
     */
    public static String formatProperty2Str(String type, Object data) {
        // Null becomes an empty field, which formatPropertyByType reads back as null.
        if (data == null) {
            return "";
        } else if (type.equalsIgnoreCase(TextConst.DataType.Boolean)
                || type.toLowerCase().startsWith(TextConst.DataType.Int)
                || type.equalsIgnoreCase(TextConst.DataType.Long)
                || type.toLowerCase().startsWith(TextConst.DataType.Float)
                || type.toLowerCase().startsWith(TextConst.DataType.Double)) {
            return String.valueOf(data);
        } else if (type.toLowerCase().contains(TextConst.DataType.Decimal)) {
            BigDecimal d = (BigDecimal) data;
            // toPlainString avoids exponent notation; for example, 1E+3 is written as 1000.
            return d.toPlainString();
        } else if (type.equalsIgnoreCase(TextConst.DataType.Date)) {
            return ((Date) data).toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
                    .format(DateTimeFormatter.ofPattern(TextConst.Default.DateTimeFormat));
        } else if (type.equalsIgnoreCase(TextConst.DataType.LocalDate)) {
            // A LocalDate is written as midnight in the full date-time pattern, because the reader
            // parses the whole pattern before taking the date.
            return LocalDateTime.of((LocalDate) data, LocalTime.MIDNIGHT)
                    .format(DateTimeFormatter.ofPattern(TextConst.Default.DateTimeFormat));
        } else if (type.equalsIgnoreCase(TextConst.DataType.LocalDateTime)) {
            return ((LocalDateTime) data).format(DateTimeFormatter.ofPattern(TextConst.Default.DateTimeFormat));
        } else {
            // Newlines and tabs inside a value are swapped for marker strings so they cannot break
            // the line and field structure; the reader swaps them back.
            return data.toString().
                    replaceAll(TextConst.Split.LineSplit, TextConst.Split.ConvertN).
                    replaceAll(TextConst.Split.DataSplit, TextConst.Split.ConvertT);
        }
    }

    /**
     * <h1>把每个字段的内容拼成一行文本</h1>
     *
     */
    public static String formatLine(List<String> dataList) {
        if (ObjectUtils.isEmpty(dataList)) {
            return "";
        }
        // For ["a", "b"] the result is "a\tb\n"; joined text that ObjectUtils counts as empty
        // yields an empty string rather than a bare newline.
        String line = String.join(TextConst.Split.DataSplit, dataList);
        if (ObjectUtils.isEmpty(line)) {
            return "";
        }
        return line.endsWith(TextConst.Split.LineSplit) ? line : line + TextConst.Split.LineSplit;
    }

    /**
     * <h1>获取项目的路径</h1>
     *
     * @return 项目的路径
     */
    public static String getProjectPath() {
        // getResource("") gives the root of the class output; a path like
        // /work/app/target/classes/ is cut back to /work/app/, and any other layout is returned as
        // is.
        String path = TextWriter.class.getClassLoader().getResource("").getPath();
        if (path.contains("target/classes")) {
            return path.substring(0, path.indexOf("target/classes"));
        }
        return path;
    }

    /**
     * <h1>创建文件夹</h1>
     *
     */
    private static void createDirs(String pathName) {
        File file = new File(pathName);
        // mkdirs also creates any missing parent folders.
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }

    /**
     * <h2>关闭文件资源</h2>
     *
     */
    public static void close(Reader reader) {
        // A null reader is ignored and a close failure is only printed, so callers such as
        // TextReader.hasNext never see an exception.
        try {
            if (reader != null) {
                reader.close();
                reader = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            reader = null;
        }
    }
}
