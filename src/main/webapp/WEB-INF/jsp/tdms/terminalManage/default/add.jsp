<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>新增终端</title></head>
<body>
<h3>新增终端</h3>
<form action="save.do" method="post">
    IMEI：<input type="text" name="imei"><br>
    人员ID：<input type="text" name="personId"><br>
    设备品牌：<input type="text" name="terminalBrand"><br>
    设备型号：<input type="text" name="terminalModel"><br>
    装箱号：<input type="text" name="boxingNumber"><br>
    <input type="submit" value="保存">
</form>
</body>
</html>
