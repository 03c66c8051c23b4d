/*
 * JPA entity for t_fjjg_bklx that pairs a jh with one bhlx value; BklxDaoImpl reads and deletes
 * these rows as lists per jh.
 */
package pams.function.zhengzhou.fjjg.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 人员的布控类型（jh 为警号）
 */
@Entity
@Table(name = "t_fjjg_bklx")
public class Bklx {

	/**
	 * The primary key is a uuid string from Hibernate's generator, filled in on save.
	 */
	@Id
	@GenericGenerator(name = "idGenerator", strategy = "uuid")
	@GeneratedValue(generator = "idGenerator")
	@Column(name = "id")
	private String id;

	@Column(name = "jh")
	private String jh;

	@Column(name = "bhlx")
	private String bhlx;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJh() {
		return jh;
	}

	public void setJh(String jh) {
		this.jh = jh;
	}

	public String getBhlx() {
		return bhlx;
	}

	public void setBhlx(String bhlx) {
		this.bhlx = bhlx;
	}
}
