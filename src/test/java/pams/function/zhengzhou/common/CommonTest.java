/*
 * Checks two request paths through the real context: /service.do forwarding to the action named in
 * its JSON body, and PamsAccessFilter admitting or refusing callers by host. A 404 in these tests
 * means the request got past the filter and found no handler for /api/none.do.
 */
package pams.function.zhengzhou.common;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.xdja.pams.http.RequestApi;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

import pams.function.zhengzhou.WebTestBase;
import pams.function.zhengzhou.common.filter.PamsAccessFilter;

public class CommonTest extends WebTestBase {

    @Test
    public void serviceForwardsToActionWithSameJson() throws Exception {
        String json = "{\"action\":\"forward:/x/query.do\",\"dataObject\":{\"rows\":{\"state\":\"1\"}}}";
        MvcResult result = mvc.perform(post("/service.do").contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(forwardedUrl("/x/query.do")).andReturn();
        // The forwarded request must still carry the whole original JSON, not just dataObject.
        assertEquals(json, RequestApi.getParameters(result.getRequest()));
        // 只转发到 .do 接口，其他视图或资源一律给出错误页
        mvc.perform(post("/service.do").contentType(MediaType.APPLICATION_JSON).content("{\"action\":\"forward:/WEB-INF/web.xml\"}"))
                .andExpect(forwardedUrl("/WEB-INF/jsp/error/error.jsp"));
    }

    @Test
    public void accessFilterChecksWhiteList() throws Exception {
        PamsAccessFilter listed = new PamsAccessFilter();
        listed.init(null);
        // Uses a separate MockMvc with the filter added, leaving the shared mvc unfiltered.
        MockMvc guarded = MockMvcBuilders.webAppContextSetup(wac).addFilter(listed, "/api/*").build();
        guarded.perform(post("/api/none.do").with(from("127.0.0.1"))).andExpect(status().isNotFound());
        guarded.perform(post("/api/none.do").with(from("10.1.2.3")))
                .andExpect(content().string(containsString("无权限")));
        // 未配置白名单时全部放行
        MockMvc open = MockMvcBuilders.webAppContextSetup(wac).addFilter(new PamsAccessFilter(), "/api/*").build();
        open.perform(post("/api/none.do").with(from("10.1.2.3"))).andExpect(status().isNotFound());
    }

    private static RequestPostProcessor from(String host) {
        // Only the remote host changes between the requests, so the filter's differing results
        // follow from this value.
        return request -> {
            request.setRemoteHost(host);
            return request;
        };
    }
}
