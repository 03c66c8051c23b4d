package xdja.hxd.wsrpc.client;

/**
 * 六合一 web service 客户端的替身。本模块的 web service 分支均未启用（isWS = false），
 * 此处不连接任何服务：查询无结果，更新返回 false，getError() 说明未配置 web service。
 */
public class wsrpcClient_new {

    public void setquerytable(String table) {
    }

    public void setquerycolumns(String columns) {
    }

    public void setquerycondition(String condition) {
    }

    public void setrowstart(int rowStart) {
    }

    public void setrowlen(int rowLen) {
    }

    public boolean executeQuery() {
        return false;
    }

    public String getResultXML() {
        return "";
    }

    public void beforefirst() {
    }

    public boolean next() {
        return false;
    }

    public String getitemstring(String column) {
        return null;
    }

    public String getitemrealstring(String column) {
        return null;
    }

    public int getrownum() {
        return 0;
    }

    public boolean executeUpdate(String xml) {
        return false;
    }

    public String getError() {
        return "未配置六合一 web service";
    }
}
