/*
 * Loads one classpath properties file in the constructor and serves its values through getValue. A
 * missing or unreadable file is only logged, leaving the properties empty, so getValue then
 * returns null.
 */
package pams.function.zhengzhou.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取类路径下的配置文件
 */
public class PropertiesUtil {

    private static final Logger LOG = LoggerFactory.getLogger(PropertiesUtil.class);

    private Properties properties = new Properties();

    public PropertiesUtil(String fileName) {
        InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(fileName);
        if (in == null) {
            LOG.error("配置文件不存在:" + fileName);
            return;
        }
        try {
            // Read as UTF-8 through a Reader, since Properties.load on a raw stream assumes
            // ISO-8859-1 and would garble Chinese values.
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            LOG.error("读取配置文件出错:" + fileName, e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                LOG.error(e.getMessage(), e);
            }
        }
    }

    public String getValue(String key) {
        return properties.getProperty(key);
    }
}
