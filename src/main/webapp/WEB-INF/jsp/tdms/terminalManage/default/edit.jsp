<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>修改终端</title></head>
<body>
<h3>修改终端</h3>
<p>${terminal.personName}（${terminal.code}） ${terminal.depName} ${terminal.mobile}</p>
<form action="save.do" method="post">
    <input type="hidden" name="id" value="${terminal.id}">
    <input type="hidden" name="personId" value="${terminal.personId}">
    IMEI：<input type="text" name="imei" value="${terminal.imei}"><br>
    设备品牌：<input type="text" name="terminalBrand" value="${terminal.terminalBrand}"><br>
    设备型号：<input type="text" name="terminalModel" value="${terminal.terminalModel}"><br>
    装箱号：<input type="text" name="boxingNumber" value="${terminal.boxingNumber}"><br>
    状态：<select name="state">
        <option value="${terminal.state}">${terminal.stateName}</option>
        <option value="1">已发放</option>
    </select><br>
    <input type="submit" value="保存">
</form>
</body>
</html>
