<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>郑州配置管理</title></head>
<body class="theme-${theme}">
<h3>郑州配置管理</h3>
<p>主题：${theme}（系统主题配置：${sysCfgTheme.value}）</p>

<form action="query.do" method="get">
    名称：<input type="text" name="name">
    <input type="submit" value="查询">
</form>

<form id="updateForm" action="update.do" method="post">
    <p>批量修改（JSON）：</p>
    <textarea name="json" rows="6" cols="80">{"systemConfigList":[{"id":"zz_push_03","value":"1"}]}</textarea><br>
    <input type="submit" value="保存">
</form>
<pre id="result"></pre>
<script>
document.getElementById('updateForm').onsubmit = function () {
    fetch('update.do', {method: 'POST', headers: {'Content-Type': 'application/json'}, body: this.json.value})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; });
    return false;
};
</script>
</body>
</html>
