<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>导入终端</title></head>
<body>
<h3>导入终端</h3>
<p>Excel（.xls）第一行依次为：IMEI号码、身份证号码、姓名、设备品牌、设备型号、装箱号、设备发放状态</p>
<form action="importExcel.do" method="post" enctype="multipart/form-data">
    <input type="file" name="file">
    <input type="submit" value="导入">
</form>
<p>
    <a href="importProgress.do">导入进度</a>
    <a href="exportErrInfoExcel.do">导出失败数据</a>
</p>
</body>
</html>
