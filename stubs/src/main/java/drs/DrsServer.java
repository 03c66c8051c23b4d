package drs;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StreamUtils;

import pams.function.zhengzhou.drs.dto.DrsPageDto;
import pams.function.zhengzhou.drs.dto.request.DrsConditionValueDto;
import pams.function.zhengzhou.drs.dto.request.DrsParameterDto;
import pams.function.zhengzhou.drs.dto.request.DrsRequestDto;
import pams.function.zhengzhou.drs.dto.response.DrsDataDto;
import pams.function.zhengzhou.drs.dto.response.DrsDataList;
import pams.function.zhengzhou.drs.dto.response.DrsField;
import pams.function.zhengzhou.drs.dto.response.DrsResponseDto;

/**
 * 大数据平台数据资源服务（DRS）的替身：环回地址上的小 HTTP 服务（地址即 zzpams.properties 的 drs_url），
 * 以本模块的 DRS DTO 收发，对 sql/drs.sql 中的中间表做真实的 SQL。
 * dataObjId 为表名；条件 $op 为 query、delete、update 或 merge；其余条件：
 * "列名" 或 "列名 比较符"（=、>=、<=、like）为筛选，"set.列名" 为 update 的新值，merge 时为列值（$key 为主键列）；
 * query 另可带 $orderBy、$pageNumber、$pageSize。data.page.total 为查询的总数或受影响的行数。
 */
public class DrsServer {

    private static final Logger LOG = LoggerFactory.getLogger(DrsServer.class);

    private static final Set<String> TABLES = new HashSet<String>(Arrays.asList("t_vio_force", "t_vio_force_write",
            "t_vio_violation", "t_vio_violation_write", "t_vio_surveil", "t_vio_surveil_write", "t_vio_surveil_photo"));

    private static final Pattern COLUMN = Pattern.compile("[a-z][a-z0-9_]*");

    private static final Pattern ORDER_BY = Pattern.compile("[a-z][a-z0-9_]*( (asc|desc))?(,[a-z][a-z0-9_]*( (asc|desc))?)*");

    private static final Set<String> OPERATORS = new HashSet<String>(Arrays.asList("=", ">=", "<=", "like"));

    private final JdbcTemplate jdbc;

    private final URL url;

    private HttpServer server;

    public DrsServer(DataSource dataSource, String url) throws IOException {
        this.jdbc = new JdbcTemplate(dataSource);
        this.url = new URL(url);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), this::handle);
        server.start();
        LOG.info("DRS 替身已启动:{}", url);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        DrsResponseDto response = new DrsResponseDto();
        try {
            DrsRequestDto request = JSON.parseObject(
                    StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8), DrsRequestDto.class);
            response.setMessageId(request.getMessageId());
            response.setVersion(request.getVersion());
            response.setData(answer(request.getParameter()));
            response.setCode("200");
            response.setMessage("ok");
        } catch (Exception e) {
            LOG.warn("DRS 请求出错", e);
            response.setCode("500");
            response.setMessage(e.getMessage());
        }
        byte[] body = JSON.toJSONString(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private DrsDataDto answer(DrsParameterDto parameter) {
        String table = parameter.getDataObjId();
        if (!TABLES.contains(table)) {
            throw new IllegalArgumentException("未知的数据对象:" + table);
        }
        Map<String, String> conditions = new LinkedHashMap<String, String>();
        for (DrsConditionValueDto keyValue : parameter.getCondition().getKeyValueList()) {
            conditions.put(keyValue.getKey(), keyValue.getValue());
        }
        String op = String.valueOf(conditions.remove("$op"));
        List<Object> params = new ArrayList<Object>();
        DrsDataDto data = new DrsDataDto();
        data.setDataList(new ArrayList<DrsDataList>());
        DrsPageDto page = new DrsPageDto();
        data.setPage(page);
        if ("merge".equals(op)) {
            String keyColumn = column(conditions.remove("$key"));
            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (Map.Entry<String, String> entry : conditions.entrySet()) {
                columns.append(columns.length() == 0 ? "" : ", ").append(column(entry.getKey()));
                values.append(values.length() == 0 ? "?" : ", ?");
                params.add(entry.getValue());
            }
            page.setTotal(jdbc.update("merge into " + table + " (" + columns + ") key (" + keyColumn + ") values (" + values + ")",
                    params.toArray()));
        } else if ("update".equals(op)) {
            StringBuilder sets = new StringBuilder();
            for (Map.Entry<String, String> entry : conditions.entrySet()) {
                if (entry.getKey().startsWith("set.")) {
                    sets.append(sets.length() == 0 ? "" : ", ").append(column(entry.getKey().substring(4))).append(" = ?");
                    params.add(entry.getValue());
                }
            }
            page.setTotal(jdbc.update("update " + table + " set " + sets + where(conditions, params), params.toArray()));
        } else if ("delete".equals(op)) {
            page.setTotal(jdbc.update("delete from " + table + where(conditions, params), params.toArray()));
        } else if ("query".equals(op)) {
            String where = where(conditions, params);
            page.setTotal(jdbc.queryForObject("select count(*) from " + table + where, Integer.class, params.toArray()));
            String orderBy = conditions.get("$orderBy");
            if (orderBy != null && !ORDER_BY.matcher(orderBy).matches()) {
                throw new IllegalArgumentException("排序不正确:" + orderBy);
            }
            StringBuilder sql = new StringBuilder("select * from " + table + where + (orderBy == null ? "" : " order by " + orderBy));
            if (conditions.containsKey("$pageSize")) {
                page.setPageNumber(Integer.parseInt(conditions.get("$pageNumber")));
                page.setPageSize(Integer.parseInt(conditions.get("$pageSize")));
                sql.append(" limit ? offset ?");
                params.add(page.getPageSize());
                params.add((page.getPageNumber() - 1) * page.getPageSize());
            }
            for (Map<String, Object> row : jdbc.queryForList(sql.toString(), params.toArray())) {
                List<DrsField> fields = new ArrayList<DrsField>();
                for (Map.Entry<String, Object> column : row.entrySet()) {
                    DrsField field = new DrsField();
                    field.setField(column.getKey().toLowerCase());
                    field.setValue(column.getValue() == null ? null : String.valueOf(column.getValue()));
                    fields.add(field);
                }
                DrsDataList dataList = new DrsDataList();
                dataList.setFieldValues(fields);
                data.getDataList().add(dataList);
            }
        } else {
            throw new IllegalArgumentException("未知的操作:" + op);
        }
        return data;
    }

    /** 筛选条件："列名" 或 "列名 比较符" */
    private static String where(Map<String, String> conditions, List<Object> params) {
        StringBuilder where = new StringBuilder(" where 1=1");
        for (Map.Entry<String, String> entry : conditions.entrySet()) {
            if (entry.getKey().startsWith("$") || entry.getKey().startsWith("set.")) {
                continue;
            }
            String[] parts = entry.getKey().split(" ", 2);
            String operator = parts.length > 1 ? parts[1].trim() : "=";
            if (!OPERATORS.contains(operator)) {
                throw new IllegalArgumentException("比较符不正确:" + operator);
            }
            where.append(" and ").append(column(parts[0])).append(' ').append(operator).append(" ?");
            params.add(entry.getValue());
        }
        return where.toString();
    }

    private static String column(String name) {
        if (name == null || !COLUMN.matcher(name).matches()) {
            throw new IllegalArgumentException("列名不正确:" + name);
        }
        return name;
    }
}
