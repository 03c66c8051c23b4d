/*
 * Defines the service operations for terminal distribution: fetching terminal details by id or by
 * work-system IMEI, person name and type, distributing a terminal, listing into a result map,
 * counting, saving from a query bean, soft deletion, and importing terminals from an uploaded
 * Excel file that reports results into resMap. The two string constants hold the state codes "1"
 * and "2".
 */
package pams.function.zhengzhou.tdms.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

import pams.function.zhengzhou.tdms.bean.ImportTerminalBean;
import pams.function.zhengzhou.tdms.bean.QueryTerminalBean;
import pams.function.zhengzhou.tdms.bean.TerminalInfo;

public interface TerminalDistributionService {

    String TERMIMAL_STATE_UNDISTRIBUTION_1 = "1";

    String TERMIMAL_STATE_DISTRIBUTION_2 = "2";

    TerminalInfo getterminalInfoById(String terminalId);

    List<TerminalInfo> terminalInfo(String imeiWorkSys, String personName, String type);

    void distrib(String terminalId, String distirbutorId);

    Map<String, Object> list(QueryTerminalBean bean);

    TerminalInfo queryById(String id);

    void save(QueryTerminalBean queryTerminalBean);

    Long queryCount(QueryTerminalBean queryTerminalBean);

    void importExcel(MultipartFile file, List<ImportTerminalBean> terminals, String userId, HttpServletRequest request,
            Map<String, Object> resMap) throws Exception;

    void delete(String id);
}
