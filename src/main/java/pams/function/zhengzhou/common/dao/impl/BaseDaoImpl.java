/*
 * Generic Hibernate data access built on one HibernateTemplate per instance. It provides entity
 * CRUD plus HQL and native SQL queries with optional paging and counting. Every query string first
 * passes through numbered, which turns bare ? placeholders into ?1, ?2 ...; bind then sets the
 * values at those positions, and paged applies offset and limit from Page. When a count query and
 * a Page are both given, the total is written into the Page before the row query runs. Native
 * results are normalised: numeric scalars become BigDecimal, and rows become entities, maps or
 * beans depending on the class passed in.
 */
package pams.function.zhengzhou.common.dao.impl;

import com.xdja.pams.common.util.Page;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;

import org.hibernate.SessionFactory;
import org.hibernate.query.NativeQuery;
import org.hibernate.query.Query;
import org.hibernate.transform.AliasToEntityMapResultTransformer;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.orm.hibernate5.HibernateTemplate;

import pams.function.zhengzhou.common.dao.BaseDao;

/**
 * 通用DAO实现，基于Hibernate
 */
public class BaseDaoImpl implements BaseDao {

    /**
     * Created once in the constructor; every method runs its session work through it.
     */
    private HibernateTemplate hibernateTemplate;

    /**
     * Wraps the given SessionFactory; subclasses receive it through their own injected
     * constructors and pass it up.
     */
    public BaseDaoImpl(SessionFactory sessionFactory) {
        this.hibernateTemplate = new HibernateTemplate(sessionFactory);
    }

    @Override
    public <T> T findById(Class<T> clz, Serializable id) {
        return hibernateTemplate.get(clz, id);
    }

    @Override
    public <T> List<T> findAll(Class<T> clz) {
        // HQL accepts the fully qualified class name as the entity name, so clz must be a mapped
        // entity; there is no paging, so every row is loaded.
        return hibernateTemplate.execute(session -> session.createQuery("from " + clz.getName(), clz).list());
    }

    @Override
    public <E> Serializable save(E object) {
        // Returns the identifier Hibernate assigns on save.
        return hibernateTemplate.save(object);
    }

    @Override
    public <E> void update(E object) {
        hibernateTemplate.update(object);
    }

    @Override
    public <E> void delete(E object) {
        hibernateTemplate.delete(object);
    }

    /**
     * Counts and lists inside one session callback. The count runs only when both page and
     * countHql are non-null; with a page but no count query, the rows are still paged and
     * page.setTotal is not called. Both queries receive the same param array, so they must use the
     * same placeholders in the same order.
     */
    @Override
    public List<?> getListByHQL(String hql, String countHql, Object[] param, Page page) {
        return hibernateTemplate.execute(session -> {
            if (page != null && countHql != null) {
                Query<?> countQuery = session.createQuery(numbered(countHql));
                // The count is read through Number, so a Long from count(*) works; intValue
                // truncates totals above Integer.MAX_VALUE.
                page.setTotal(((Number) bind(countQuery, param).uniqueResult()).intValue());
            }
            return paged(bind(session.createQuery(numbered(hql)), param), page).list();
        });
    }

    /**
     * Native variant of the paged list: the count goes through getObjectBySQL in its own template
     * call, then the four-argument getListBySQL fetches the page. For example, a count of 45 with
     * page 2 of size 20 sets total 45 and returns rows 21 to 40.
     */
    @Override
    public List<?> getListBySQL(String sqlQuery, String sqlCountQuery, Object[] values, Page page, Class<?> clz) {
        if (page != null && sqlCountQuery != null) {
            // getObjectBySQL has already turned the count into a BigDecimal, which Number.intValue
            // reads.
            page.setTotal(((Number) getObjectBySQL(sqlCountQuery, values)).intValue());
        }
        return getListBySQL(sqlQuery, values, page, clz);
    }

    @Override
    public Object getObjectByHQL(String hqlQuery, Object[] values) {
        // uniqueResult returns null when there is no row and throws when the query yields more
        // than one.
        return hibernateTemplate.execute(session -> bind(session.createQuery(numbered(hqlQuery)), values).uniqueResult());
    }

    @Override
    public Object getObjectBySQL(String sqlQuery, Object[] values) {
        // Same as the HQL form, but the single value passes through scalar, so an integer count
        // comes back as a BigDecimal.
        return hibernateTemplate.execute(session -> scalar(bind(session.createNativeQuery(numbered(sqlQuery)), values).uniqueResult()));
    }

    @Override
    public Object queryObjectBySQL(String sqlQuery, Object[] values) {
        // Takes the clz == null branch with no paging: all rows are fetched, already normalised by
        // scalar, and only the first is kept.
        List<?> list = getListBySQL(sqlQuery, values, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<?> getListBySQL(String sqlQuery, Object[] values, Page page, Class<?> clz) {
        return hibernateTemplate.execute(session -> {
            NativeQuery<?> query = session.createNativeQuery(numbered(sqlQuery));
            // The check reads the javax.persistence @Entity annotation on the class itself.
            if (clz != null && clz.isAnnotationPresent(Entity.class)) {
                query.addEntity(clz);
                return paged(bind(query, values), page).list();
            }
            if (clz == null) {
                List<Object> rows = new ArrayList<Object>();
                for (Object row : paged(bind(query, values), page).list()) {
                    rows.add(scalar(row));
                }
                return rows;
            }
            // The transformer must be set before list(); without it rows would arrive as Object[]
            // and the Map cast in the loop below would fail.
            query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
            List<Object> beans = new ArrayList<Object>();
            for (Object row : paged(bind(query, values), page).list()) {
                // For example, BindInfoDaoImpl passes Map.class, so each alias map is returned as
                // the row itself.
                beans.add(Map.class.isAssignableFrom(clz) ? row : toBean((Map<?, ?>) row, clz));
            }
            return beans;
        });
    }

    /** 按列别名（不区分大小写）填充非实体类的属性 */
    private static Object toBean(Map<?, ?> row, Class<?> clz) {
        // BeanWrapperImpl(Class) instantiates clz, so the class needs an accessible no-argument
        // constructor; every column is checked against every property, and columns with no
        // matching property are skipped.
        BeanWrapper bean = new BeanWrapperImpl(clz);
        // Converts column values to property types, for example a BigDecimal 3 into a long
        // property.
        bean.setConversionService(DefaultConversionService.getSharedInstance());
        for (Map.Entry<?, ?> column : row.entrySet()) {
            for (PropertyDescriptor pd : bean.getPropertyDescriptors()) {
                // Only properties with a setter can match, and underscores count as characters:
                // alias FJNAME matches fjName, but FJ_NAME does not.
                if (pd.getWriteMethod() != null && pd.getName().equalsIgnoreCase(String.valueOf(column.getKey()))) {
                    bean.setPropertyValue(pd.getName(), column.getValue());
                }
            }
        }
        return bean.getWrappedInstance();
    }

    /** 数值按BigDecimal返回，与宿主的Oracle驱动一致 */
    private static Object scalar(Object value) {
        // Example: a Long 12 becomes BigDecimal 12, while a BigDecimal, a String or null is
        // returned unchanged.
        if (value instanceof Number && !(value instanceof BigDecimal)) {
            return new BigDecimal(value.toString());
        }
        return value;
    }

    /**
     * Binds values[i] to position i + 1, matching the ?1, ?2 ... that numbered produces; a null
     * values array binds nothing.
     */
    private static <Q extends Query<?>> Q bind(Q query, Object[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                query.setParameter(i + 1, values[i]);
            }
        }
        return query;
    }

    /**
     * Applies paging only when page is non-null, and takes page numbers as 1-based: page 3 with rp
     * 20 skips 40 rows and returns at most 20.
     */
    private static <Q extends Query<?>> Q paged(Q query, Page page) {
        if (page != null) {
            query.setFirstResult((page.getPage() - 1) * page.getRp());
            query.setMaxResults(page.getRp());
        }
        return query;
    }

    /** 将语句中的 ? 占位符编号为 ?1、?2 ...（引号内的不计） */
    private static String numbered(String ql) {
        // Example: "a = ? and b = '?' and c = ?" becomes "a = ?1 and b = '?' and c = ?2"; a ?
        // already followed by a digit is copied unchanged and not counted.
        StringBuilder sb = new StringBuilder();
        boolean quoted = false;
        int n = 0;
        for (int i = 0; i < ql.length(); i++) {
            char c = ql.charAt(i);
            sb.append(c);
            // Each single quote flips the quoted state, so a doubled '' inside a literal flips it
            // twice and leaves it unchanged.
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == '?' && !quoted && (i + 1 == ql.length() || !Character.isDigit(ql.charAt(i + 1)))) {
                sb.append(++n);
            }
        }
        return sb.toString();
    }
}
