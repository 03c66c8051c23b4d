/*
 * Keeps records that assign terminal devices, identified by IMEI, to people. It serves lookups
 * that add the person's first mobile number and code-table names, single create, update and delete
 * calls, and bulk import from a spreadsheet. Each create or update also keeps a Device entry in
 * step, and delete revokes it. That entry is keyed by a derived IMEI from transImeiToWorkSys, not
 * by the raw one. Import runs parseExcel to build beans, then checkSelf validates each row with
 * checkParam and stores it through saveExcel and saveDevice, collecting failures and publishing
 * progress. State "1" means issued and "2" not issued, as the spreadsheet labels in parseExcel
 * show.
 */
package pams.function.zhengzhou.tdms.service.impl;

import com.xdja.pams.bims.dao.MobileDao;
import com.xdja.pams.bims.entity.Mobile;
import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.bims.service.UserManageService;
import com.xdja.pams.common.basedao.BaseDao;
import com.xdja.pams.common.token.TokenFactory;
import com.xdja.pams.common.util.CookieUtils;
import com.xdja.pams.common.util.MessageManager;
import com.xdja.pams.common.util.Page;
import com.xdja.pams.common.util.Util;
import com.xdja.pams.common.util.excel.ExcelUtil;
import com.xdja.pams.scms.entity.Device;
import com.xdja.pams.scms.entity.Terminal;
import com.xdja.pams.scms.service.DeviceService;
import com.xdja.pams.scms.service.TerminalService;
import com.xdja.pams.scms.util.Strings;
import com.xdja.pams.syms.entity.CommonCode;
import com.xdja.pams.syms.service.CommonCodePbService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

import pams.function.zhengzhou.tdms.bean.ImportTerminalBean;
import pams.function.zhengzhou.tdms.bean.QueryTerminalBean;
import pams.function.zhengzhou.tdms.bean.TerminalInfo;
import pams.function.zhengzhou.tdms.dao.TerminalDistributionDao;
import pams.function.zhengzhou.tdms.entity.TerminalDistribution;
import pams.function.zhengzhou.tdms.service.TerminalDistributionService;

@Service
public class TerminalDistributionServiceImpl  implements TerminalDistributionService {

    @Autowired
    private TerminalDistributionDao terminalDistributionDao;

    @Autowired
    private MobileDao mobileDao;

    @Autowired
    private CommonCodePbService commonCodePbService;

    @Autowired
    private ResourceBundleMessageSource message;

    @Autowired
    private UserManageService userManageService;

    /**
     * Used only to flush the persistence session every 100 rows during checkSelf.
     */
    @Autowired
    private BaseDao baseDao;

    @Autowired
    private TerminalService terminalService;

    @Autowired
    private DeviceService deviceService;

    /**
     * Its operator store holds the import progress ratio, keyed by the caller's operator cookie
     * value.
     */
    @Autowired
    private TokenFactory tokenFactory;

    @Override
    public TerminalInfo getterminalInfoById(String id){
        // Returns null when no record has this id. Otherwise sets the mobile to the person's first
        // number, leaving it unset when there is none. Unlike queryById, the state name is not
        // resolved.
        TerminalInfo terminalInfo = terminalDistributionDao.getTerminalInfoById(id);
        if(terminalInfo==null){
            return null;
        }
        //手机号
        List<Mobile> mobiles = mobileDao.queryMobileListBySql("select * from T_BIMS_MOBILE where PERSON_ID = ?",
                new String[]{terminalInfo.getPersonId()});
        if(mobiles!=null && mobiles.size()>0){
            terminalInfo.setMobile(mobiles.get(0).getMobile());
        }
        return terminalInfo;
    }

    @Override
    public List<TerminalInfo> terminalInfo(String imei,String identifier, String code) {
        List<TerminalInfo> terminalInfoList = new ArrayList<>();
        // A non-blank IMEI takes precedence and yields at most one record, ignoring identifier and
        // code. Otherwise identifier and code go to the DAO list query with a null page.
        if (StringUtils.isNotBlank(imei)){
            TerminalInfo terminalInfo = terminalDistributionDao.getTerminalInfoByImei(imei);
            if(terminalInfo!=null){
                terminalInfoList.add(terminalInfo);
            }
        }else{
            QueryTerminalBean queryTerminalBean = new QueryTerminalBean();
            queryTerminalBean.setCode(code);
            queryTerminalBean.setIdentifier(identifier);
            terminalInfoList = terminalDistributionDao.list(queryTerminalBean,null);
        }

        // Each result gets its person's first mobile number, using one query per result.
        for(TerminalInfo terminalInfo1 : terminalInfoList){
            List<Mobile> mobiles = mobileDao.queryMobileListBySql("select * from T_BIMS_MOBILE where PERSON_ID = ?",
                    new String[]{terminalInfo1.getPersonId()});
            if(mobiles!=null && mobiles.size()>0){
                terminalInfo1.setMobile(mobiles.get(0).getMobile());
            }
        }
        return terminalInfoList;
    }

    @Override
     public void distrib(String id,String distributorId){
         terminalDistributionDao.distrib(id,distributorId);
     }

    @Override
    public Map<String, Object> list(QueryTerminalBean queryTerminalBean){
        // The Page carries page number and row count into the DAO. The total is read back from the
        // same object after the call.
        Page page=new Page();
        page.setPage(queryTerminalBean.getPage());
        page.setRp(queryTerminalBean.getRows());
        List<TerminalInfo> list = terminalDistributionDao.list(queryTerminalBean,page);
        for(TerminalInfo ti:list){
            List<Mobile> mobiles = mobileDao.queryMobileListBySql("select * from T_BIMS_MOBILE where PERSON_ID = ?",
                    new String[]{ti.getPersonId()});
            if(mobiles!=null && mobiles.size()>0){
                ti.setMobile(mobiles.get(0).getMobile());
            }
            // Brand and state codes are turned into display names only when the code is present.
            if(Strings.isNotEmpty(ti.getTerminalBrand())) {
                ti.setTerminalBrandName(commonCodePbService.getCodeNameByCode(ti.getTerminalBrand(),"2021"));
            }
            if (Strings.isNotEmpty(ti.getState())) {
                ti.setStateName(commonCodePbService.getCodeNameByCode(ti.getState(),"terminal_manage"));
            }
        }
        Map<String,Object> map=new HashMap<>();
        map.put("total",page.getTotal());
        map.put("pageNo",page.getPage());
        map.put("rows",list);
        return map;
    }

    @Override
    public TerminalInfo queryById(String id) {
        TerminalInfo terminalInfo =  terminalDistributionDao.getTerminalInfoById(id);
        if(terminalInfo!=null){
            if(StringUtils.isNotBlank(terminalInfo.getState())){
                terminalInfo.setStateName(
                        commonCodePbService.getCodeNameByCode(terminalInfo.getState(),"terminal_manage"));
            }
            //手机号
            List<Mobile> mobiles = mobileDao.queryMobileListBySql("select * from T_BIMS_MOBILE where PERSON_ID = ?",
                    new String[]{terminalInfo.getPersonId()});
            if(mobiles!=null && mobiles.size()>0){
                terminalInfo.setMobile(mobiles.get(0).getMobile());
            }
        }
        return terminalInfo;
    }

    @Override
    @Transactional
    public void save(QueryTerminalBean queryTerminalBean) {
       // Looked up by the submitted IMEI before branching, because both paths use it to detect an
       // IMEI that is already held.
       TerminalInfo terminalInfo = terminalDistributionDao.getTerminalInfoByImei(queryTerminalBean.getImei());
       // A blank id means create, and any existing record with this IMEI rejects the call. A new
       // record always starts in state 2, whatever the bean carried. The record is saved before
       // its device entry.
       if(StringUtils.isBlank(queryTerminalBean.getId())){
           if(terminalInfo!=null){
               throw new RuntimeException("添加失败，该IMEI已被绑定注册");
           }
           //添加数据
           TerminalDistribution terminalDistribution = new TerminalDistribution();
           BeanUtils.copyProperties(queryTerminalBean,terminalDistribution);
           terminalDistribution.setImeiWorkSys(transImeiToWorkSys(terminalDistribution.getImei()));
           terminalDistribution.setUpdatedTime(new Date());
           terminalDistribution.setUpdatedBy(queryTerminalBean.getUpdatedBy());
           terminalDistribution.setCreatedTime(new Date());
           terminalDistribution.setCreatedBy(queryTerminalBean.getCreatedBy());
           terminalDistribution.setState("2");
           terminalDistributionDao.save(terminalDistribution);
           //保存留存数据
           saveDevice(terminalDistribution);
       } else{
           //修改
           if(terminalInfo!=null && !terminalInfo.getPersonId().equals( queryTerminalBean.getPersonId())){
               throw new RuntimeException("修改失败，该IMEI已经注册给其他警员");
           }
           // Update path. After the person check above, it rejects a missing record, an IMEI
           // change on an issued record, and a new IMEI already held by another record. The first
           // failure throws a RuntimeException, which rolls back the transaction.
           TerminalDistribution queryTerminal = terminalDistributionDao.queryById(queryTerminalBean.getId());
           if(queryTerminal==null){
               throw new RuntimeException("修改失败，该条终端记录不存在");
           }
           if("1".equals(queryTerminal.getState()) && !queryTerminal.getImei().equals(queryTerminalBean.getImei())){
               throw new RuntimeException("修改失败，已发放的设备IMEI不可修改");
           }
           //不为自身的imei
           if(!queryTerminal.getImei().equals(queryTerminalBean.getImei()) && terminalInfo!=null){
               throw new RuntimeException("修改失败，该IMEI已存在");
           }
           // The device is fetched by the old derived IMEI before imeiWorkSys is overwritten
           // below. Fetching it afterwards would look up the new value, miss the existing device
           // and send the record through saveDevice.
           Device device = deviceService.getByIMEI(queryTerminal.getImeiWorkSys());
           //修改
           queryTerminal.setImeiWorkSys(transImeiToWorkSys(queryTerminalBean.getImei()));
           queryTerminal.setBoxingNumber(queryTerminalBean.getBoxingNumber());
           // State only moves from 2 to 1, and that transition stamps the distribution time and
           // sets the updating user as distributor. Other requested changes are ignored, so 1 to 2
           // leaves the record issued.
           if("2".equals(queryTerminal.getState()) && "1".equals(queryTerminalBean.getState())){
               queryTerminal.setState(queryTerminalBean.getState());
               queryTerminal.setDistributionTime(new Date());
               queryTerminal.setDistributorId(queryTerminalBean.getUpdatedBy());
           }
           queryTerminal.setUpdatedTime(new Date());
           queryTerminal.setUpdatedBy(queryTerminalBean.getUpdatedBy());
           //IMEI
           queryTerminal.setImei(queryTerminalBean.getImei());
           //设备品牌
           queryTerminal.setTerminalBrand(queryTerminalBean.getTerminalBrand());
           //设备型号
           queryTerminal.setTerminalModel(queryTerminalBean.getTerminalModel());
           terminalDistributionDao.update(queryTerminal);

           /** 修 改 留 存 终 端*/
           if (device != null) {
               /** 更新设备的IMEI */
               device.setImei(queryTerminal.getImeiWorkSys());
               // An existing device only has its IMEI switched to the new derived value. Without
               // one, saveDevice creates a device for the record's person.
               deviceService.update(device);
           } else {
               /** 新 增 终 端 */
               saveDevice(queryTerminal);
           }
       }
    }

    @Override
    public Long queryCount(QueryTerminalBean queryTerminalBean) {
       BigDecimal count = terminalDistributionDao.queryCount(queryTerminalBean);
       return count.longValue();
    }


    @Override
    @Transactional
    public void importExcel(MultipartFile file, List<ImportTerminalBean> errorList, String personId,HttpServletRequest request,Map<String, Object> result)throws Exception{
        String ticket = (String) CookieUtils.getCookie(request, "operator", String.class);
        // A header mismatch throws before any row is validated. totalCount includes rows that
        // later fail.
        List<ImportTerminalBean> allList = parseExcel(file);
        result.put("totalCount",allList.size());
        checkSelf(allList,errorList,personId,result,request);
    }

    @Override
    @Transactional
    public void delete(String id) {
        // A missing id throws. Any device bound to the record's derived IMEI is detached and
        // revoked before the record is deleted: IMEI cleared, revoke flag and date set, state set
        // to 11.
        TerminalDistribution terminalDistribution = terminalDistributionDao.queryById(id);
        if(terminalDistribution==null){
            throw new RuntimeException("删除失败，id不存在");
        }
        Device device = deviceService.getByIMEI(terminalDistribution.getImeiWorkSys());
        if(device!= null){
            device.setImei(null);
            device.setRevokeFlag("1");
            device.setRevocationDate(new Date());
            device.setState("11");
            deviceService.update(device);
        }
        terminalDistributionDao.delete(id);
    }


    private void checkSelf(List<ImportTerminalBean> allList,List<ImportTerminalBean> errorList,String personId,Map<String, Object> result,HttpServletRequest request) {
        // Holds the IMEIs of rows accepted so far in this file, so a later row with the same IMEI
        // is rejected as a duplicate.
        Map<String,String> imeiMap = new HashMap<>();
        // A double, so the progress ratio divides without integer truncation; row 50 of 200 stores
        // 0.25.
        double n=0;
        int wellCount = 0;
        String ticket = (String) CookieUtils.getCookie(request, "operator", String.class);
        for (ImportTerminalBean terminalBean:allList) {
                boolean flag = checkParam(terminalBean,imeiMap,errorList);
                // The post-increment tests the count before this row. So the session is flushed at
                // rows 1, 101, 201 and so on, after validation and before saving.
                if ((n++) % 100 == 0) {
                    baseDao.flushSession();
                }
                if(flag){
                    // A save failure, such as the device IMEI belonging to someone else, is
                    // recorded on the row with the exception message and the loop goes on.
                    // wellCount counts only saved rows.
                    try{
                        saveExcel(terminalBean,personId);
                        wellCount++;
                    }catch (Exception e){
                        terminalBean.setErrorMsg(e.getMessage());
                        errorList.add(terminalBean);
                    }
                }
                // Progress is written after every row, failed or not, so the last row stores 1.0.
                // An empty list skips the loop and writes nothing.
                tokenFactory.getOperator().add("upload:terminal:rate:" + ticket, String.valueOf( n / allList.size()));
        }
        result.put("errorList",errorList);
        result.put("wellCount",wellCount);
        result.put("errorCount",errorList.size());
    }


    private boolean checkParam(ImportTerminalBean terminalBean,Map<String,String> imeiMap,List<ImportTerminalBean> errorList) {
        //imei
        String imei = terminalBean.getImei();
        // Checks run in a fixed order and stop at the first failure. The failure message goes to
        // the row's errorMsg and the row is appended to errorList.
        if(StringUtils.isBlank(imei)){
            terminalBean.setErrorMsg("IMEI为空");
            errorList.add(terminalBean);
            return false;
        }
        // Only rows that passed every check are in imeiMap. A repeated IMEI is reported as a
        // duplicate only when its earlier row was valid; otherwise the repeat runs through the
        // other checks.
        if(imeiMap.containsKey(imei)){
            terminalBean.setErrorMsg("IMEI重复");
            errorList.add(terminalBean);
            return false;
        }
        // The IMEI must be exactly 15 digits and not already held by any record.
        if(imei.length()!=15){
            terminalBean.setErrorMsg("IMEI长度不是15");
            errorList.add(terminalBean);
            return false;
        }
        if (!StringUtils.isNumeric(imei)){
            terminalBean.setErrorMsg("无效的IMEI号");
            errorList.add(terminalBean);
            return false;
        }
        TerminalInfo terminalInfo = terminalDistributionDao.getTerminalInfoByImei(terminalBean.getImei());
        if(terminalInfo!=null){
            terminalBean.setErrorMsg("IMEI已经注册给其他警员");
            errorList.add(terminalBean);
            return false;
        }
        //身份证号
        String identifier = terminalBean.getIdentifier();
        if (StringUtils.isBlank(identifier)){
            terminalBean.setErrorMsg("身份证号码为空");
            errorList.add(terminalBean);
            return false;
        }
        // The identifier length is checked before the person lookup, so a malformed number never
        // reaches userManageService.
        if(identifier.length()!=18){
            terminalBean.setErrorMsg("身份证号码长度不是18");
            errorList.add(terminalBean);
            return false;
        }
        Person person = userManageService.getUserByIdentifer(identifier);
        if(person==null){
            terminalBean.setErrorMsg("该身份证号对应人员不在pams");
            errorList.add(terminalBean);
            return false;
        }
        // The name is optional, but when given it must equal the person's stored name exactly.
        if(StringUtils.isNotBlank(terminalBean.getName()) && !person.getName().equals(terminalBean.getName())){
            terminalBean.setErrorMsg("该人员信息与pams人员信息不匹配");
            errorList.add(terminalBean);
            return false;
        }
        String boxingNumber = terminalBean.getBoxingNumber();
        // The boxing number is optional, but when given it must be all digits and at most 6 long:
        // 123456 passes, 1234567 fails.
        if(StringUtils.isNotBlank(boxingNumber) && (!StringUtils.isNumeric(boxingNumber) || boxingNumber.length()>6)){
            terminalBean.setErrorMsg("装箱号格式错误");
            errorList.add(terminalBean);
            return false;
        }
        String state = terminalBean.getState();
        // parseExcel leaves an empty state for unrecognised labels and none for an empty cell, so
        // both fail here.
        if(StringUtils.isBlank(state) || (!"1".equals(state) && !"2".equals(state))){
            terminalBean.setErrorMsg("设备发放状态异常");
            errorList.add(terminalBean);
            return false;
        }

        // The resolved person id is stored for saveExcel. The IMEI is reserved only once every
        // check has passed.
        terminalBean.setPersonId(person.getId());
        imeiMap.put(imei,imei);
        return true;
    }

    private void saveExcel(ImportTerminalBean terminalBean, String personId) {
        TerminalDistribution terminalDistribution = new TerminalDistribution();
        // identifier, errorMsg and name are excluded. Other matching properties are copied,
        // including the person id set by checkParam.
        BeanUtils.copyProperties(terminalBean,terminalDistribution,new String[]{"identifier", "errorMsg","name"});
        terminalDistribution.setImeiWorkSys(transImeiToWorkSys(terminalDistribution.getImei()));
        // Rows imported as issued are stamped with the importing person as distributor and the
        // current time.
        if("1".equals(terminalBean.getState())){
            terminalDistribution.setDistributionTime(new Date());
            terminalDistribution.setDistributorId(personId);
        }
        terminalDistribution.setUpdatedTime(new Date());
        terminalDistribution.setCreatedTime(new Date());
        terminalDistribution.setCreatedBy(personId);
        terminalDistribution.setUpdatedBy(personId);
        // The device is saved first. If saveDevice throws, the distribution record for this row is
        // never written.
        saveDevice(terminalDistribution);
        terminalDistributionDao.save(terminalDistribution);
    }

    private void saveDevice(TerminalDistribution terminalDistribution){
        // Throws when the record's person does not exist.
        Person person = userManageService.getPersonByPersonId(terminalDistribution.getPersonId());
        if(person==null){
            throw new RuntimeException("人员id不存在");
        }
        // Devices are keyed by the derived IMEI. One held by another person throws. One already
        // held by the same person is left as it is and nothing is saved, so repeated calls for one
        // person change nothing.
        Device device = deviceService.getByIMEI(terminalDistribution.getImeiWorkSys());
        if(device!=null && !device.getPersonId().equals(terminalDistribution.getPersonId())){
            throw new RuntimeException("该条imei在设备表中已存在，且不属于该人员");
        }
        if(device == null){
            device = new Device();
        }else if(device!=null && device.getPersonId().equals(terminalDistribution.getPersonId())){
            return;
        }
        // A new device gets fixed starting values for state, flag and lock state, plus a default
        // terminal carrying the record's brand.
        device.setImei(terminalDistribution.getImeiWorkSys());
        device.setPersonId(person.getId());
        device.setBindingDate(new Date());
        device.setBindingState(null);
        device.setState("3");
        device.setFlag("1");
        device.setLockState("0");
        //终端信息
        Terminal terminal = new Terminal();
        terminal.setTerminalname("默认终端");
        terminal.setTerminalband(terminalDistribution.getTerminalBrand());
        terminal.setTerminalos("000");
        terminal.setTerminaltype("0");
        device.setTerminal(terminal);
        //手机号
        List<Mobile> mobiles = mobileDao.queryMobileListBySql("select * from T_BIMS_MOBILE where PERSON_ID = ?",
                new String[]{person.getId()});
        // The person's first mobile is attached if one exists; with none, the device has no
        // mobile.
        if(!CollectionUtils.isEmpty(mobiles)){
            device.setMobile(mobiles.get(0));
        }
        deviceService.save(device);
    }

    private List<ImportTerminalBean> parseExcel(MultipartFile file) throws Exception {
        List<ImportTerminalBean> list = new ArrayList<>();
        String[] colsName = new String[] {"IMEI号码","身份证号码","姓名","设备品牌","设备型号","装箱号", "设备发放状态"};
        //只读取第一个sheet
        Sheet sheet = ExcelUtil.parseExcel(file, 0);
        if (sheet != null) {
            // The header row must have exactly these seven cells in this order. A count or name
            // mismatch throws a localised message, and a bad name is reported with the found and
            // expected column.
            int colLens = sheet.getRow(0).getPhysicalNumberOfCells();
            if (colLens != colsName.length) {
                throw new Exception(MessageManager.getProMessage(message, "bims.person.imp.error.parseExcel.colNotMatch"));
            }
            for (int i = 0; i < colLens; i++) {
                String colName = sheet.getRow(0).getCell(i).getStringCellValue();
                if (!colsName[i].equals(colName)) {
                    throw new Exception(MessageManager.getProMessage(message, "bims.person.imp.error.parseExcel.badColName")+"["+ colName+":"+colsName[i] +"]");
                }
            }
            //从第2行开始读取
            for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                // Data rows run from index 1 through getLastRowNum inclusive. Rows missing from
                // the sheet come back null and are skipped, but a present row with all cells empty
                // still yields a bean.
                ImportTerminalBean terminalBean = new ImportTerminalBean();
                Row row = sheet.getRow(i);
                //跳过空行
                if (row == null) {
                    continue;
                }
                //imei 号码
                if(row.getCell(0) != null){
                    terminalBean.setImei(Util.lrTrim(row.getCell(0).getStringCellValue()));
                }
                //身份证号码
                if(row.getCell(1) != null){
                    terminalBean.setIdentifier(Util.lrTrim(row.getCell(1).getStringCellValue()));
                }
                //姓名
                if(row.getCell(2) != null){
                    terminalBean.setName(Util.lrTrim(row.getCell(2).getStringCellValue()));
                }
                //设备品牌
                if(row.getCell(3) != null){
                    String code = Util.lrTrim(row.getCell(3).getStringCellValue());
                    // The brand must be a code in the same brand code table that list uses. An
                    // unknown or missing brand becomes 001.
                    CommonCode commonCode = commonCodePbService.getByCode(code,"2021");
                    if(commonCode == null){
                        //没找到信息该品牌归类为其他
                        terminalBean.setTerminalBrand("001");
                    }else{
                        terminalBean.setTerminalBrand(code);
                    }
                }else{
                    terminalBean.setTerminalBrand("001");
                }
                //设备型号
                if(row.getCell(4) != null){
                    terminalBean.setTerminalModel(Util.lrTrim(row.getCell(4).getStringCellValue()));
                }else{
                    // A missing model cell gets a default model name.
                    terminalBean.setTerminalModel("默认型号");
                }
                //装箱号
                if(row.getCell(5) != null){
                   // Read as a numeric cell and truncated to an integer: 42.0 becomes 42 and 12.7
                   // becomes 12.
                   Double number = row.getCell(5).getNumericCellValue();
                   if(number!=null){
                       int number_ = number.intValue();
                       terminalBean.setBoxingNumber(number_+"");
                   }
                }
                //设备发放状态
                if(row.getCell(6) != null){
                    // Only the exact issued and not-issued labels map to 1 and 2. Any other text
                    // leaves an empty state, which checkParam rejects.
                    String stateName = Util.lrTrim(row.getCell(6).getStringCellValue());
                    String state = "";
                    if("已发放".equals(stateName)){
                        state = "1";
                    }
                    if("未发放".equals(stateName)){
                        state = "2";
                    }
                    terminalBean.setState(state);
                }
                list.add(terminalBean);
            }
        }
        return list;
    }

    /**
     * The index is the digit and the value its replacement, so each last digit d becomes (d+1) mod
     * 10.
     */
    private static final String[] LASTCHARFORIMEISYS = {"1","2","3","4","5","6","7","8","9","0"};
    private String transImeiToWorkSys(String imei){
        // Null or empty input is returned unchanged, and a last character that is not a digit
        // yields an empty string. Example: 860000000000005 becomes 860000000000006, and a final 9
        // wraps to 0.
        if(Strings.isEmpty(imei)){
            return imei;
        }
        int length = imei.length();
        StringBuilder prefix = new StringBuilder(imei.substring(0,length-1));
        Character l = imei.charAt(length-1);
        if(Character.isDigit(l)){
            int i = Integer.valueOf(String.valueOf(l));
            return prefix.append(LASTCHARFORIMEISYS[i]).toString();
        }else{
            return "";
        }
    }
}
