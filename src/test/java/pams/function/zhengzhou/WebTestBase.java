/*
 * Gives MockMvc tests one web application context loaded from applicationContext.xml; Spring's
 * test context cache lets subclasses with this same configuration share it instead of starting it
 * again.
 */
package pams.function.zhengzhou;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * 以真实的 applicationContext.xml 启动一次上下文，供各 MockMvc 测试共用
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class WebTestBase {

    @Autowired
    protected WebApplicationContext wac;

    protected MockMvc mvc;

    @Before
    public void setUpMvc() throws Exception {
        // Rebuilt before each test, so every test starts with a fresh MockMvc with no added
        // filters.
        mvc = MockMvcBuilders.webAppContextSetup(wac).build();
    }
}
