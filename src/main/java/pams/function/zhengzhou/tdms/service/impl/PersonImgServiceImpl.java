/*
 * Keeps one portrait image and one ID-card image per person, with both files held in FastDFS and
 * their returned paths stored in PersonImg rows. It serves paged sync reads, single add, update
 * and soft delete from uploaded files, and a batch import from two local directories. The import
 * runs importImg, then doImportImg (checks and lists the directories), then pairsPersonImg
 * (matches files by the identifier in their names), then doPersist (uploads, saves and fills the
 * result counts and errors). Reads for display go through transferToBean, which prefixes the
 * stored paths with the configured FastDFS server URL and adds person details.
 */
package pams.function.zhengzhou.tdms.service.impl;

import com.xdja.pams.bims.entity.Person;
import com.xdja.pams.bims.service.UserManageService;
import com.xdja.pams.common.util.FastDfsUtils;
import com.xdja.pams.common.util.MessageManager;
import com.xdja.pams.common.util.Page;
import com.xdja.pams.scms.util.Strings;
import com.xdja.pams.sso.bean.SynRst;
import com.xdja.pams.syms.service.SystemConfigService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

import pams.function.zhengzhou.tdms.bean.PersonImgBean;
import pams.function.zhengzhou.tdms.bean.PersonImgFinalBean;
import pams.function.zhengzhou.tdms.bean.PersonImgImportResult;
import pams.function.zhengzhou.tdms.bean.PersonImgImportResultItem;
import pams.function.zhengzhou.tdms.bean.SyncParam;
import pams.function.zhengzhou.tdms.dao.PersonImgDao;
import pams.function.zhengzhou.tdms.entity.PersonImg;
import pams.function.zhengzhou.tdms.service.PersonImgService;

@Service
public class PersonImgServiceImpl implements PersonImgService {

    @Autowired
    private PersonImgDao personImgDao;

    @Autowired
    private SystemConfigService systemConfigService;
    
    @Autowired
    private UserManageService userManageService;

    @Autowired
    private ResourceBundleMessageSource message;

    @Autowired
    private FastDfsUtils fastDfsUtils;
    
    private static final Logger logger = LoggerFactory.getLogger(PersonImgServiceImpl.class);

    /**
     * Returns one page of image records for sync; the page size is capped by the
     * "syninfo_pagesize" config value, and the result code is "0" on success or "1" for a bad page
     * size.
     */
    @Override
    public SynRst<PersonImg> syncPersonImg(SyncParam syncParam) {
        SynRst<PersonImg> synRst = new SynRst<>();
        String configPageSize = systemConfigService.getValueByCode("syninfo_pagesize");
        // Stays 0 when the config value is missing or not numeric, so a positive requested size
        // then leaves 0 and the call fails the check below.
        int pageSize = 0;
        try {
            pageSize = Integer.parseInt(configPageSize);
        } catch (NumberFormatException e) {
            logger.error(e.getMessage(), e);
        }

        // The effective size is the smaller of the requested and configured sizes: with config
        // 500, a request for 100 gives 100, while a request for 1000 gives 500.
        if (syncParam.getPageSize() <= pageSize) {
            pageSize = syncParam.getPageSize();
        }

        // A result below 1 (zero, negative or unusable config) returns the error result without
        // querying.
        if (pageSize < 1) {
            synRst.setResult("1", MessageManager.getProMessage(message, "syn.basicinfosynservice.paramerror.pagesize"));
            logger.error("同步失败，每页数量配置有误");
            return synRst;
        }
        Page page = new Page();
        page.setPage(syncParam.getPageNo());
        page.setRp(pageSize);

        // The total count is read from the same Page object that was passed into this query.
        List<PersonImg> personImgList = personImgDao.query(page, syncParam);
        synRst.setCount(page.getTotal());
        synRst.setList(personImgList);

        // The time field is left unset on an empty page; otherwise it is the update time of the
        // last element in the returned order.
        if (!CollectionUtils.isEmpty(personImgList)) {
            // 最后一条的更新时间
            synRst.setTime(personImgList.get(personImgList.size() - 1).getUpdateTime());
        }
        synRst.setResult("0", "同步成功");

        return synRst;
    }

    /**
     * Rejects a person who already has a record, so each person has at most one row created this
     * way. A null file leaves its path field unset; a given file is uploaded and the returned
     * FastDFS path is stored.
     */
    @Override
    @Transactional
    public void add(String personId, MultipartFile img, MultipartFile identifyImg) throws Exception {

        PersonImg personImg = personImgDao.queryByPersonId(personId);
        if (personImg != null) {
            throw new RuntimeException("新增失败，该人员已有头像信息");
        }
        personImg = new PersonImg();
        personImg.setPersonId(personId);
        if (img != null) {
            personImg.setImg(fastDfsUtils.uploadToFASTDFS(img.getBytes(), img.getOriginalFilename()));
        }
        if (identifyImg != null) {
            personImg.setIdentifyImg(
                    fastDfsUtils.uploadToFASTDFS(identifyImg.getBytes(), identifyImg.getOriginalFilename()));
        }
        personImg.setUpdateTime(System.currentTimeMillis());
        personImg.setCreateTime(System.currentTimeMillis());
        personImgDao.add(personImg);
    }

    /**
     * Replaces only the images passed in; a null argument keeps the stored path for that image.
     * Throws when the id has no record.
     */
    @Override
    @Transactional
    public void update(String id, MultipartFile img, MultipartFile identifyImg) throws Exception {
        PersonImg personImg = queryById(id);
        if (personImg == null) {
            throw new RuntimeException("id不存在");
        }
        if (img != null) {
            personImg.setImg(fastDfsUtils.uploadToFASTDFS(img.getBytes(), img.getOriginalFilename()));
        }
        if (identifyImg != null) {
            personImg.setIdentifyImg(
                    fastDfsUtils.uploadToFASTDFS(identifyImg.getBytes(), identifyImg.getOriginalFilename()));
        }
        personImg.setUpdateTime(System.currentTimeMillis());
        personImgDao.update(personImg);
    }

    /**
     * Soft delete: the row stays but gets state 0 and both image paths cleared, with a new update
     * time, so it is saved through update rather than removed.
     */
    @Override
    @Transactional
    public void delete(String id) {
        PersonImg personImg = queryById(id);
        if (personImg == null) {
            throw new RuntimeException("删除失败，id不存在");
        }
        personImg.setUpdateTime(System.currentTimeMillis());
        personImg.setState(0);
        personImg.setIdentifyImg(null);
        personImg.setImg(null);
        personImgDao.update(personImg);
    }

    @Override
    public PersonImg queryById(String id) {
        return personImgDao.queryById(id);
    }

    /**
     * Returns null for an unknown id rather than an empty bean.
     */
    @Override
    public PersonImgBean getById(String id) {
        PersonImg personImg = queryById(id);
        return personImg == null ? null : transferToBean(personImg);
    }
    
    /**
     * Wraps any failure in a RuntimeException, which by Spring's default rule marks the
     * transaction for rollback; problems found during import are reported in the result and do not
     * throw.
     */
    @Override
    @Transactional
    public PersonImgImportResult importImg(String imgPath, String identifierPath) {
        try {
            return doImportImg(imgPath,identifierPath);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException("导入失败", e);
        }
    }

    /**
     * Code 0 means a directory is missing or not a directory; the check stops at the first bad
     * path. Empty listings do not stop the import.
     */
    private PersonImgImportResult doImportImg(String imgDirect,String identifyImgDirect) {
        PersonImgImportResult result = new PersonImgImportResult();
        File imgFileParent = new File(imgDirect);
        if(!imgFileParent.exists() || !imgFileParent.isDirectory()) {
            result.setCode(0);
            result.setErrorMsg("头像图片父文件夹不存在");
            return result;
        }
        File identifyImgParent = new File(identifyImgDirect);
        if(!identifyImgParent.exists() || !identifyImgParent.isDirectory()) {
            result.setCode(0);
            result.setErrorMsg("身份证片父文件夹不存在");
            return result;
        }
        // Accepts files by the text after the last dot, matched case-sensitively against the list,
        // so "a.Jpg" is rejected; a name with no dot is compared whole.
        FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                String sufix =  pathname.getName().substring(pathname.getName().lastIndexOf(".")+1);
                return Arrays.asList("jpg,jpeg,JPEG,JPG,png,PNG".split(",")).contains(sufix);
            }
        };
        // File.listFiles returns null on an I/O error, which the checks below treat like an empty
        // directory.
        File[] imgs = imgFileParent.listFiles(fileFilter);
        File[] identifyImgs = identifyImgParent.listFiles(fileFilter);
        if(imgs == null || imgs.length == 0) {
            result.setImgTotal(0);
            result.setErrorMsg("没有头像文件");
            imgs = new File[0];
        } else {
            result.setImgTotal(imgs.length);
        }
        // If both listings are empty, this message replaces the portrait message set just above.
        if(identifyImgs == null || identifyImgs.length == 0) {
            result.setIdentifyImgTotal(0);
            result.setErrorMsg("没有身份证文件");
            // Empty arrays let the pairing and persisting steps run without null checks.
            identifyImgs = new File[0];
        } else {
            result.setIdentifyImgTotal(identifyImgs.length);
        }
        pairsPersonImg(imgs,identifyImgs,result);
        return result;  
    }

    /**
     * Splits files into three groups: matched pairs, ID images without a portrait, and portraits
     * without an ID image. Example: portraits A_x.jpg and B_y.jpg, ID images A_x.png and C_z.png
     * give pair A, C missing its portrait and B missing its ID image, so personCount 3 and
     * successImgPairs 1.
     */
    private void pairsPersonImg(File[] imgs, File[] identifyImgs, PersonImgImportResult r) {
        List<PersonImgFinalBean> imgList = new ArrayList<>();
        for(File img:imgs) {
            // Files whose names do not parse are dropped here and counted in neither personCount
            // nor the errors.
            FileNameItem item = fileNameHandler(img.getName());
            if(item != null) {
                PersonImgFinalBean imgBean = new PersonImgFinalBean();
                imgBean.setIdentifier(item.getIdentifyNo());
                imgBean.setImgPath(img.getPath());
                imgList.add(imgBean);
            }
        }
        List<PersonImgFinalBean> finalList = new ArrayList<>();
        int successImgPairs = 0;
        for(File ide:identifyImgs) {
            FileNameItem item = fileNameHandler(ide.getName());
            if(item != null) {
               String identifier =  item.getIdentifyNo();
               // getExists removes the matched portrait from imgList, so only unmatched portraits
               // remain for the loop after this one. A second ID image with the same identifier
               // finds nothing and is reported as missing its portrait.
               PersonImgFinalBean bean = getExists(imgList,identifier);
               PersonImgFinalBean finalBean = new PersonImgFinalBean();
               if(bean == null) { // 证件存在，图片不存在
                   finalBean.setIdentifier(identifier);
                   finalBean.setIdentifyImgPath(ide.getPath());
                   finalBean.setErrorMsg("头像图片信息不存在");
               } else {
                   finalBean.setIdentifier(identifier);
                   finalBean.setImgPath(bean.getImgPath());
                   finalBean.setIdentifyImgPath(ide.getPath());
                   successImgPairs++; 
               }
               finalList.add(finalBean);
            }
        }
        // 证件图片不存在
        Iterator<PersonImgFinalBean> it = imgList.iterator();
        // Only portraits that no ID image consumed reach this loop.
        while(it.hasNext()) {
            PersonImgFinalBean b = it.next();
            PersonImgFinalBean finalBean = new PersonImgFinalBean();
            finalBean.setIdentifier(b.getIdentifier());
            finalBean.setImgPath(b.getImgPath());
            finalBean.setErrorMsg("身份证图片信息不存在");
            finalList.add(finalBean);
        }
        int personCount = finalList.size();
        r.setPersonCount(personCount);
        r.setSuccessImgPairs(successImgPairs);
        doPersist(finalList,r);
    }
    
    
    
    /**
     * Returns and removes the first entry with an equal identifier, or null for an empty list or
     * empty identifier; the removal is what pairsPersonImg relies on.
     */
    private PersonImgFinalBean getExists(List<PersonImgFinalBean> list,String identifier) {
        if(list == null || list.isEmpty() || Strings.isEmpty(identifier)) {
            return null;
        }
        Iterator<PersonImgFinalBean> it = list.iterator();
        while(it.hasNext()) {
            PersonImgFinalBean b = it.next();
            if(identifier.equals(b.getIdentifier())) {
                it.remove();
                return b;
            }
        }
        return null;
    }

    /**
     * Takes the text before the first underscore, upper-cased, as the identifier, and the text up
     * to the first dot of the second part as the name: "abc123_name.jpg" gives "ABC123" and
     * "name". Upper-casing makes a lowercase identifier in one directory match an uppercase one in
     * the other.
     */
    private FileNameItem fileNameHandler(String fileName) {
        
        if(Strings.isEmpty(fileName)) {
            return null;
        }
        String[] parts = fileName.split("_");
        // Needs an underscore and a dot in the second part; "x_y_z.jpg" is rejected because its
        // second part "y" has no dot.
        if(parts.length < 2 || parts[1].indexOf(".") < 0) {
            return null;
        }
        String identifier = parts[0].toUpperCase();
        String name =  parts[1].substring(0,parts[1].indexOf("."));
        return new FileNameItem(identifier, name);
    }


    

    /**
     * Saves each paired entry and fills successCount, errors and code. An empty list returns at
     * once and leaves those result fields unset.
     */
    private void doPersist(List<PersonImgFinalBean> finalList, PersonImgImportResult r) {
        if(finalList == null || finalList.isEmpty()) {
            return ;
        }
        List<PersonImgImportResultItem> errorList = new ArrayList<>();
        int successCount = 0;
        for(PersonImgFinalBean imgBean:finalList) {
            boolean flag = false;
            PersonImgImportResultItem item = new PersonImgImportResultItem();
            String identifier = imgBean.getIdentifier();
            // An identifier with no matching person is reported and skipped, with no upload.
            Person person = userManageService.getUserByIdentifer(identifier);
            if(person == null) {
                // 人员不存在
                item.setErrMsg("人员不存在");
                item.setIdNo(identifier);
                errorList.add(item);
                continue;
            }
            item.setIdNo(identifier);
            item.setPersonId(person.getId());
            item.setName(person.getName());
            // Entries missing one image are still saved with the image they have, but are also
            // reported as errors through flag.
            if(Strings.isNotEmpty(imgBean.getErrorMsg())) {
                item.setErrMsg(imgBean.getErrorMsg());
                flag = true;
            }
            // An existing record for the person is updated, so each person still has one row;
            // otherwise a new row is inserted.
            PersonImg personImgAlready = personImgDao.queryByPersonId(person.getId());
            if(personImgAlready != null) {
                // 已经有照片了
                personImgAlready.setUpdateTime(System.currentTimeMillis());
                if(Strings.isNotEmpty(imgBean.getImgPath())) {
                    try {
                        byte[] imgData =  InputStream2ByteArray(imgBean.getImgPath());
                        // The suffix keeps its dot, so identifier ABC123 with a .jpg portrait is
                        // uploaded as "ABC123_img.jpg".
                        String suffix =  imgBean.getImgPath().substring(imgBean.getImgPath().lastIndexOf("."));
                        personImgAlready.setImg(fastDfsUtils.uploadToFASTDFS(imgData , imgBean.getIdentifier() + "_img" + suffix));
                    } catch (Exception e) {
                        // FileInputStream throws FileNotFoundException for a missing file, which
                        // separates that case from an upload failure; either way the entry is
                        // reported once and nothing is saved for it.
                        if (e instanceof FileNotFoundException) {
                            item.setErrMsg("头像图片文件在系统中未找到 " + item.getErrMsg());
                        }else{
                            item.setErrMsg("头像图片文件上传fastdfs失败 " + item.getErrMsg());
                        }
                        errorList.add(item);
                        continue;
                    } 
                }
                // Upload order matters: if this upload fails, the portrait path set above is not
                // saved, because the loop continues before the update.
                if(Strings.isNotEmpty(imgBean.getIdentifyImgPath())) {
                    try {
                        byte[] identifierData = InputStream2ByteArray(imgBean.getIdentifyImgPath());
                        String suffix =  imgBean.getIdentifyImgPath().substring(imgBean.getIdentifyImgPath().lastIndexOf("."));
                        personImgAlready.setIdentifyImg(fastDfsUtils.uploadToFASTDFS(identifierData, imgBean.getIdentifier() + "_identifier" + suffix));
                    }  catch (Exception e) {
                        if (e instanceof FileNotFoundException) {
                            item.setErrMsg("身份证图片文件在系统中未找到 " + item.getErrMsg());
                        }else{
                            item.setErrMsg("身份证图片文件上传fastdfs失败 " + item.getErrMsg());
                        }
                        errorList.add(item);
                        continue;
                    }
                }
                // A save failure is reported through flag and not counted as a success; the other
                // entries are still processed.
                try {
                    personImgDao.update(personImgAlready);
                    successCount++;
                } catch (Exception e) {
                    flag = true;
                    item.setErrMsg("保存数据失败 " + item.getErrMsg());
                }
            } else {
                // 第一次导入图片
                PersonImg personImg = new PersonImg();
                // New rows get a create time; the update time is set just before the insert below.
                personImg.setCreateTime(System.currentTimeMillis());
                personImg.setPersonId(person.getId());
                if(Strings.isNotEmpty(imgBean.getImgPath())) {
                    try{
                        byte[] imgData =  InputStream2ByteArray(imgBean.getImgPath());
                        String suffix =  imgBean.getImgPath().substring(imgBean.getImgPath().lastIndexOf("."));
                        personImg.setImg(fastDfsUtils.uploadToFASTDFS(imgData , imgBean.getIdentifier() + "_img" + suffix));    
                    }  catch (Exception e) {
                        if (e instanceof FileNotFoundException) {
                            item.setErrMsg("头像图片文件在系统中未找到 " + item.getErrMsg());
                        }else{
                            item.setErrMsg("头像图片文件上传fastdfs失败 " + item.getErrMsg());
                        }
                        errorList.add(item);
                        continue;
                    }
                }
                if(Strings.isNotEmpty(imgBean.getIdentifyImgPath())) {
                    try {
                        byte[]  identifierData = InputStream2ByteArray(imgBean.getIdentifyImgPath());
                        String suffix =  imgBean.getIdentifyImgPath().substring(imgBean.getIdentifyImgPath().lastIndexOf("."));
                        personImg.setIdentifyImg(fastDfsUtils.uploadToFASTDFS(identifierData , imgBean.getIdentifier() + "_identifier" + suffix));
                    } catch (Exception e) {
                        if (e instanceof FileNotFoundException) {
                            item.setErrMsg("身份证图片文件在系统中未找到 " + item.getErrMsg());
                        }else{
                            item.setErrMsg("身份证图片文件上传fastdfs失败 " + item.getErrMsg());
                        }
                        errorList.add(item);
                        continue;
                    }
                }
                try {
                    personImg.setUpdateTime(System.currentTimeMillis());
                    personImgDao.add(personImg);
                    successCount++;
                } catch (Exception e) {
                    flag = true;
                    item.setErrMsg("保存数据失败 " + item.getErrMsg());
                }
            }
            // Entries reported through continue have already been added to the list, so this adds
            // only those flagged here, each once.
            if(flag) {
                errorList.add(item);
            }
            
        }
        // Code 1 means no entry was reported and code 2 means at least one was; code 0 is only set
        // earlier for a missing directory.
        r.setSuccessCount(successCount);
        r.setErrors(errorList);
        if(errorList.isEmpty()) {
            // 无异常错误，记为成功
            r.setCode(1);
        } else {
            // 有异常错误，记为部分成功
            r.setCode(2);
        }
    }
    
    /**
     * Loads the whole file into memory; a missing path throws FileNotFoundException from the
     * stream constructor, which doPersist checks for.
     */
    private byte[] InputStream2ByteArray(String filePath)throws IOException {
        InputStream in = new FileInputStream(filePath);        
        byte[] data = toByteArray(in);
        in.close();
        return data;
    }

    /**
     * Copies in 4 KB chunks until read returns -1; the stream is left open for the caller to
     * close.
     */
    private byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024*4];
        int n = 0;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Holds the two parts parsed by fileNameHandler: the upper-cased identifier and the text
     * between the first underscore and the first dot.
     */
    private class FileNameItem{
        // 身份证号
        private String identifyNo;
        
        // 姓名
        private String name;
        
        FileNameItem(String identifyNo,String name) {
            this.identifyNo = identifyNo;
            this.name = name;
        }
        
        public String getIdentifyNo() {
            return identifyNo;
        }

        public void setIdentifyNo(String identifyNo) {
            this.identifyNo = identifyNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
        
        
    }

    /**
     * Converts each row in order; each conversion does its own config read and person lookup.
     */
    @Override
    public List<PersonImgBean> list(PersonImgBean personImgBean, Page page) {

        List<PersonImg> list = personImgDao.list(personImgBean, page);
        List<PersonImgBean> beans = new ArrayList<>();
        for (PersonImg personImg : list) {
            PersonImgBean bean = transferToBean(personImg);
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Bean properties are first copied as stored; only when the person exists are the image paths
     * turned into URLs, so a stored path P with configured base U becomes "U/P". Blank paths stay
     * as copied, and for an unknown person every copied value stays raw and the person fields stay
     * unset.
     */
    private PersonImgBean transferToBean(PersonImg personImg) {
        String url = systemConfigService.getValueByCode("FAST_DFS_SERVER_URL");
        PersonImgBean personImgBean = new PersonImgBean();
        BeanUtils.copyProperties(personImg, personImgBean);
        Person person = userManageService.getPersonByPersonId(personImg.getPersonId());
        if (person != null) {
            if (StringUtils.isNotBlank(personImg.getImg())) {
                personImgBean.setImg(url + "/" + personImg.getImg());
            }
            if (StringUtils.isNotBlank(personImg.getIdentifyImg())) {
                personImgBean.setIdentifyImg(url + "/" + personImg.getIdentifyImg());
            }
            personImgBean.setDepId(person.getDepId());
            personImgBean.setDepName(person.getDepartment().getName());
            personImgBean.setCode(person.getCode());
            personImgBean.setName(person.getName());
            personImgBean.setIdentifier(person.getIdentifier());
        }
        return personImgBean;
    }
}
