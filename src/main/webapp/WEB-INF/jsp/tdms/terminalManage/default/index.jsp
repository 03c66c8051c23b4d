<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>终端发放管理</title></head>
<body>
<h3>终端发放管理</h3>
<p>${errMsg}</p>
<form action="list.do" method="get">
    IMEI：<input type="text" name="imei">
    警号：<input type="text" name="code">
    姓名：<input type="text" name="name">
    状态：<select name="state"><option value="">全部</option><option value="1">已发放</option><option value="2">未发放</option></select>
    部门：<input type="text" name="depId" value="${rootDep}">
    含下级：<input type="checkbox" name="isContain" value="1">
    <input type="hidden" name="page" value="1">
    <input type="hidden" name="rows" value="10">
    <input type="submit" value="查询">
</form>
<p>
    <a href="toEditOrAdd.do?id=noID">新增</a>
    <a href="toImportExcel.do">导入</a>
    <a href="exportExcel.do">导出</a>
</p>
</body>
</html>
