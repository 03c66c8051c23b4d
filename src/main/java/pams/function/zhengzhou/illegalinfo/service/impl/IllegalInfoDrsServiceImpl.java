/*
 * Public methods build an ordered map of conditions. query or execute then adds $op and passes the
 * map to call, which wraps it in a DrsRequestDto, POSTs it as JSON to drsUrl and parses the
 * DrsResponseDto. Query results become column-to-value maps, and toBean copies these onto beans by
 * stripping column prefixes. Transport errors and non-200 codes are logged and make call return
 * null. query turns that into an empty list and execute into false. Because query and execute
 * write into the map they are given, every public method builds a fresh one.
 */
package pams.function.zhengzhou.illegalinfo.service.impl;

import com.xdja.pams.common.util.Page;
import com.xdja.pams.common.util.Util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.stereotype.Service;
import org.springframework.util.StreamUtils;

import pams.function.zhengzhou.common.constant.PamsConst;
import pams.function.zhengzhou.drs.dto.request.DrsConditionDto;
import pams.function.zhengzhou.drs.dto.request.DrsConditionValueDto;
import pams.function.zhengzhou.drs.dto.request.DrsParameterDto;
import pams.function.zhengzhou.drs.dto.request.DrsRequestDto;
import pams.function.zhengzhou.drs.dto.response.DrsDataList;
import pams.function.zhengzhou.drs.dto.response.DrsField;
import pams.function.zhengzhou.drs.dto.response.DrsResponseDto;
import pams.function.zhengzhou.illegalinfo.bean.ForceBean;
import pams.function.zhengzhou.illegalinfo.bean.QueryBean;
import pams.function.zhengzhou.illegalinfo.bean.SurveilBean;
import pams.function.zhengzhou.illegalinfo.bean.ViolationBean;
import pams.function.zhengzhou.illegalinfo.service.IllegalInfoDrsService;
import pams.function.zhengzhou.util.PropertiesUtil;

/**
 * 经大数据平台数据资源服务（DRS）读写中间库的违法信息。
 * 请求的 dataObjId 为表名，条件中 $op 为操作（query、delete、update、merge），
 * 其余键为列名（可带比较符，如 "d_wfsj >="）、"set.列名"（update 的新值）或 merge 的列值。
 */
@Service
public class IllegalInfoDrsServiceImpl implements IllegalInfoDrsService {

    private static final Logger log = LoggerFactory.getLogger(IllegalInfoDrsServiceImpl.class);

    /**
     * Table names are sent as dataObjId. The photo table is keyed by surveil_id, and the violation
     * and force tables by c_jdsbh and c_pzbh.
     */
    private static final String SURVEIL = "t_vio_surveil";

    private static final String SURVEIL_PHOTO = "t_vio_surveil_photo";

    private static final String VIOLATION = "t_vio_violation";

    private static final String FORCE = "t_vio_force";

    /**
     * 去掉前缀后没有同名属性的列
     */
    private static final Map<String, String> COLUMN_ALIAS = new HashMap<String, String>();

    static {
        // For example, c_zt is stripped to zt, which matches no String property, so toBean tries
        // state instead.
        COLUMN_ALIAS.put("zt", "state");
        COLUMN_ALIAS.put("wfxw", "wfdm");
    }

    /**
     * Read once when the bean is constructed. A change to the config file needs a new instance to
     * take effect.
     */
    private String drsUrl = new PropertiesUtil(PamsConst.PAMS_CONFIG_FILE).getValue(PamsConst.DRS_URL);

    @Override
    public List<SurveilBean> querySurveilList(QueryBean queryBean, Page page) {
        return toBeans(query(SURVEIL, conditions(queryBean, "id"), page), SurveilBean.class);
    }

    @Override
    public String querySurveilImage(String surveilId, String type) {
        Map<String, String> conditions = new LinkedHashMap<String, String>();
        conditions.put("surveil_id", surveilId);
        conditions.put("zpxh", type);
        // Passing null for page means no paging parameters are sent and no total is written back.
        List<Map<String, String>> rows = query(SURVEIL_PHOTO, conditions, null);
        // Only the first matching row is used. With no match, or when the call fails, the result
        // is null.
        return rows.isEmpty() ? null : rows.get(0).get("zp64");
    }

    @Override
    public SurveilBean querySurveilById(String surveilId) {
        return first(toBeans(query(SURVEIL, key("id", surveilId), null), SurveilBean.class));
    }

    @Override
    public boolean deleteSurveil(String surveilId) {
        return execute(SURVEIL, "delete", key("id", surveilId));
    }

    @Override
    public boolean changeSurveilState(String surveilId, String damageCount, String code) {
        // damageCount becomes the new c_zt value; the code argument is not read.
        Map<String, String> conditions = key("id", surveilId);
        conditions.put("set.c_zt", damageCount);
        return execute(SURVEIL, "update", conditions);
    }

    @Override
    public List<ViolationBean> queryViolationList(QueryBean queryBean, Page page) {
        // controlDep is prefix-matched against c_jdsbh here, against id for surveils, and against
        // c_pzbh for forces.
        return toBeans(query(VIOLATION, conditions(queryBean, "c_jdsbh"), page), ViolationBean.class);
    }

    @Override
    public ViolationBean queryViolationById(String objectId) {
        return first(toBeans(query(VIOLATION, key("c_jdsbh", objectId), null), ViolationBean.class));
    }

    @Override
    public boolean deleteViolation(String violationId) {
        return execute(VIOLATION, "delete", key("c_jdsbh", violationId));
    }

    @Override
    public boolean changeViolationState(String violationId, String damageCount) {
        Map<String, String> conditions = key("c_jdsbh", violationId);
        conditions.put("set.c_zt", damageCount);
        return execute(VIOLATION, "update", conditions);
    }

    @Override
    public List<ForceBean> queryForceList(QueryBean queryBean, Page page) {
        return toBeans(query(FORCE, conditions(queryBean, "c_pzbh"), page), ForceBean.class);
    }

    @Override
    public ForceBean queryForceById(String forceId) {
        List<Map<String, String>> rows = query(FORCE, key("c_pzbh", forceId), null);
        if (rows.isEmpty()) {
            return null;
        }
        ForceBean forceBean = toBean(rows.get(0), ForceBean.class);
        List<String> wfxwList = new ArrayList<String>();
        for (int i = 1; i <= 5; i++) {
            // Reads c_wfxw1 to c_wfxw5 in order and skips blank ones. For example, values A, "",
            // B, null, C give [A, B, C].
            if (StringUtils.isNotBlank(rows.get(0).get("c_wfxw" + i))) {
                wfxwList.add(rows.get(0).get("c_wfxw" + i));
            }
        }
        forceBean.setWfxwList(wfxwList);
        return forceBean;
    }

    @Override
    public boolean deleteForce(String forceId) {
        return execute(FORCE, "delete", key("c_pzbh", forceId));
    }

    @Override
    public boolean changeForceState(String forceId, String code) {
        Map<String, String> conditions = key("c_pzbh", forceId);
        conditions.put("set.c_zt", code);
        return execute(FORCE, "update", conditions);
    }

    /**
     * 按主键（c_pzbh、c_jdsbh 或 id）写入表 deviceId：存在则更新，否则新增
     */
    @Override
    public boolean uploadSixInOne(Map<String, String> battery, String deviceId) {
        // Copying keeps the $key and $op entries out of the caller's map.
        Map<String, String> conditions = new LinkedHashMap<String, String>(battery);
        // The first key column present wins, with c_pzbh checked before c_jdsbh before id. If none
        // is present, no $key is sent.
        for (String keyColumn : new String[] { "c_pzbh", "c_jdsbh", "id" }) {
            if (battery.containsKey(keyColumn)) {
                conditions.put("$key", keyColumn);
                break;
            }
        }
        // deviceId is used directly as the target table name.
        return execute(deviceId, "merge", conditions);
    }

    @Override
    public List<Map<String, String>> querySurveilImageList(String surveilId) {
        Map<String, String> conditions = key("surveil_id", surveilId);
        // Sorting by zpxh keeps the photo order stable for callers that build parallel lists from
        // the result.
        conditions.put("$orderBy", "zpxh");
        return query(SURVEIL_PHOTO, conditions, null);
    }

    /**
     * 查询条件；controlDep 按编号列 idColumn 的前缀匹配
     */
    private static Map<String, String> conditions(QueryBean queryBean, String idColumn) {
        // A LinkedHashMap keeps the conditions in insertion order. Null values are dropped later
        // in call, but empty strings are sent as they are.
        Map<String, String> conditions = new LinkedHashMap<String, String>();
        conditions.put("c_hpzl", queryBean.getHpzl());
        conditions.put("c_hphm", queryBean.getHphm());
        conditions.put("d_wfsj >=", queryBean.getBeginTime());
        conditions.put("d_wfsj <=", queryBean.getEndTime());
        conditions.put("c_zt", queryBean.getState());
        conditions.put("c_zqmj", queryBean.getZqmj());
        conditions.put("c_flag", queryBean.getClzl());
        // For example, controlDep "4101" with idColumn c_pzbh gives the key "c_pzbh like" with the
        // value "4101%". A blank controlDep leaves the value null, so the condition is dropped.
        conditions.put(idColumn + " like", StringUtils.isBlank(queryBean.getControlDep()) ? null : queryBean.getControlDep() + "%");
        conditions.put("$orderBy", "c_zt asc,d_wfsj desc");
        return conditions;
    }

    /**
     * Returns a mutable map so that callers can add set.* or $orderBy entries before sending it.
     */
    private static Map<String, String> key(String column, String value) {
        Map<String, String> conditions = new LinkedHashMap<String, String>();
        conditions.put(column, value);
        return conditions;
    }

    /**
     * 查询，结果每行以列名为键；page 不为空时分页并回填总数
     */
    private List<Map<String, String>> query(String table, Map<String, String> conditions, Page page) {
        conditions.put("$op", "query");
        if (page != null) {
            // Page number and page size come from page.getPage() and page.getRp() unchanged.
            conditions.put("$pageNumber", String.valueOf(page.getPage()));
            conditions.put("$pageSize", String.valueOf(page.getRp()));
        }
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        DrsResponseDto response = call(table, conditions);
        // A failed call returns an empty list and leaves the page total untouched, so callers
        // cannot tell a failure from a result with no rows.
        if (response == null) {
            return rows;
        }
        if (page != null) {
            page.setTotal(response.getData().getPage().getTotal());
        }
        for (DrsDataList dataList : response.getData().getDataList()) {
            Map<String, String> row = new LinkedHashMap<String, String>();
            for (DrsField field : dataList.getFieldValues()) {
                // If a row repeats a field name, the later value overwrites the earlier one.
                row.put(field.getField(), field.getValue());
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * 删除、修改或写入，有记录受影响时返回 true
     */
    private boolean execute(String table, String op, Map<String, String> conditions) {
        conditions.put("$op", op);
        DrsResponseDto response = call(table, conditions);
        // Success is read from the total in the response's page block, so an operation that
        // affects zero rows returns false just as a failure does.
        return response != null && response.getData().getPage().getTotal() > 0;
    }

    private DrsResponseDto call(String table, Map<String, String> conditions) {
        List<DrsConditionValueDto> keyValueList = new ArrayList<DrsConditionValueDto>();
        for (Map.Entry<String, String> entry : conditions.entrySet()) {
            // Entries with null values are left out, so filters the caller did not set never reach
            // the request.
            if (entry.getValue() != null) {
                DrsConditionValueDto keyValue = new DrsConditionValueDto();
                keyValue.setKey(entry.getKey());
                keyValue.setValue(entry.getValue());
                keyValueList.add(keyValue);
            }
        }
        DrsConditionDto condition = new DrsConditionDto();
        condition.setKeyValueList(keyValueList);
        DrsParameterDto parameter = new DrsParameterDto();
        parameter.setDataObjId(table);
        parameter.setCondition(condition);
        DrsRequestDto request = new DrsRequestDto();
        // Each request gets a new random messageId.
        request.setMessageId(UUID.randomUUID().toString());
        request.setVersion("1.0");
        request.setParameter(parameter);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(drsUrl).openConnection();
            // Waits up to 10 seconds to connect and 30 seconds for the response.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(Util.toJsonStr(request).getBytes(PamsConst.DEFAULT_CHARSET));
            }
            String body = StreamUtils.copyToString(connection.getInputStream(), StandardCharsets.UTF_8);
            DrsResponseDto response = Util.readValue(body, DrsResponseDto.class);
            // Any code other than the string "200" counts as failure, even if the body contains
            // data.
            if (!"200".equals(response.getCode())) {
                log.error("大数据平台处理出错:{} {}", table, response.getMessage());
                return null;
            }
            return response;
        } catch (IOException e) {
            log.error("调用大数据平台出错:" + table, e);
            return null;
        }
    }

    private static <T> List<T> toBeans(List<Map<String, String>> rows, Class<T> clz) {
        List<T> beans = new ArrayList<T>();
        for (Map<String, String> row : rows) {
            beans.add(toBean(row, clz));
        }
        return beans;
    }

    /**
     * 去掉列名前缀（c_、d_、n_）后按属性名填充
     */
    private static <T> T toBean(Map<String, String> row, Class<T> clz) {
        // BeanWrapperImpl(clz) creates the instance with its no-argument constructor, so each bean
        // type must have one.
        BeanWrapper bean = new BeanWrapperImpl(clz);
        for (Map.Entry<String, String> column : row.entrySet()) {
            // Removes a single leading c_, d_ or n_. For example, d_wfsj becomes wfsj, while
            // surveil_id stays as it is.
            String name = column.getKey().replaceFirst("^[cdn]_", "");
            if (!isStringProperty(bean, name)) {
                name = COLUMN_ALIAS.get(name);
            }
            // Columns that still match no writable String property are skipped without error, and
            // non-String properties are never set.
            if (name != null && isStringProperty(bean, name)) {
                bean.setPropertyValue(name, column.getValue());
            }
        }
        return clz.cast(bean.getWrappedInstance());
    }

    private static boolean isStringProperty(BeanWrapper bean, String name) {
        return bean.isWritableProperty(name) && bean.getPropertyType(name) == String.class;
    }

    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
