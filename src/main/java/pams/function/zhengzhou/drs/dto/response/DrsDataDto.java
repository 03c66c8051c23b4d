/*
 * A response payload made of a page descriptor and a list of rows; setData packs a controller's
 * ResultBean into this shape.
 */
package pams.function.zhengzhou.drs.dto.response;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;

import java.util.List;

import pams.function.zhengzhou.drs.dto.DrsPageDto;
import pams.function.zhengzhou.fjjg.mobile.bean.ResultBean;

public class DrsDataDto {
    private DrsPageDto page;
    private List<DrsDataList> dataList;

    public DrsPageDto getPage() {
        return page;
    }

    public void setPage(DrsPageDto page) {
        this.page = page;
    }

    public List<DrsDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<DrsDataList> dataList) {
        this.dataList = dataList;
    }

    /**
     * Serializes the whole ResultBean with fastjson into one field named res_json, puts that field
     * in a single row, and sets the page to DrsPageDto.EMPTY, replacing any earlier rows and page.
     */
    public void setData(ResultBean resultBean) {
        DrsField filed = new DrsField();
        filed.setField("res_json");
        filed.setValue(JSON.toJSONString(resultBean));
        DrsDataList list = new DrsDataList();
        list.setFieldValues(Lists.newArrayList(filed));
        setDataList(Lists.newArrayList(list));
        setPage(DrsPageDto.EMPTY);
    }
}
