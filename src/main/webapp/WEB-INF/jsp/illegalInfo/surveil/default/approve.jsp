<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>违法停车审批</title></head>
<body>
<h3>违法停车审批</h3>
<c:choose>
<c:when test="${empty surveilBean}">
<p>未找到违法停车记录</p>
</c:when>
<c:otherwise>
<table border="1" cellpadding="4">
    <tr><th>编号</th><td>${surveilBean.id}</td><th>状态</th><td>${surveilBean.state}</td></tr>
    <tr><th>号牌种类</th><td>${surveilBean.hpzlVal}</td><th>号牌号码</th><td>${surveilBean.hphm}</td></tr>
    <tr><th>车辆分类</th><td>${surveilBean.clflName}</td><th>处理方式</th><td>${surveilBean.cjfsName}</td></tr>
    <tr><th>违法时间</th><td>${surveilBean.wfsj}</td><th>违法地址</th><td>${surveilBean.wfdz}</td></tr>
    <tr><th>违法行为</th><td>${surveilBean.wfxw}</td><th>执勤民警</th><td>${surveilBean.zqmjName}（${surveilBean.zqmj}）</td></tr>
    <tr><th>审核意见</th><td colspan="3">${surveilBean.tzsh}</td></tr>
</table>
<p>
<c:forEach items="${surveilBean.zp64}" var="photo" varStatus="s">
    <img src="data:image/png;base64,${photo}" alt="照片${surveilBean.zpxh[s.index]}" width="240">
</c:forEach>
</p>
<form action="approvePass.do" method="post">
    <input type="hidden" name="id" value="${surveilBean.id}">
    <input type="submit" value="审批通过">
</form>
<form action="approveNotPass.do" method="post">
    <input type="hidden" name="id" value="${surveilBean.id}">
    <input type="submit" value="审批不通过">
</form>
</c:otherwise>
</c:choose>
</body>
</html>
