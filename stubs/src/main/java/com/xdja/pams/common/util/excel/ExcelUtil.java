package com.xdja.pams.common.util.excel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 宿主平台 Excel 工具的替身（POI，.xls）。
 */
public class ExcelUtil {

    /** 上传的 .xls 的第 sheetIndex 个工作表 */
    public static Sheet parseExcel(MultipartFile file, int sheetIndex) throws IOException {
        try (InputStream in = file.getInputStream()) {
            return new HSSFWorkbook(in).getSheetAt(sheetIndex);
        }
    }

    /** 写出一个工作表：首行为标题，其后每行为一个对象中带 ExcelCell 注解的字段（按声明顺序） */
    public static void getExcelAsTitle(OutputStream out, String fileTitle, String sheetTitle, List<?> rows,
                                       List<String> titles) throws IOException {
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            Sheet sheet = workbook.createSheet(sheetTitle);
            Row titleRow = sheet.createRow(0);
            for (int i = 0; i < titles.size(); i++) {
                titleRow.createCell(i).setCellValue(titles.get(i));
            }
            for (int r = 0; r < rows.size(); r++) {
                Row row = sheet.createRow(r + 1);
                int c = 0;
                for (Field field : rows.get(r).getClass().getDeclaredFields()) {
                    if (field.isAnnotationPresent(ExcelCell.class)) {
                        ReflectionUtils.makeAccessible(field);
                        Object value = ReflectionUtils.getField(field, rows.get(r));
                        row.createCell(c++).setCellValue(value == null ? "" : String.valueOf(value));
                    }
                }
            }
            workbook.write(out);
        }
    }
}
