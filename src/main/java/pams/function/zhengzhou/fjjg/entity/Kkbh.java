/*
 * JPA entity for t_fjjg_kkbh linking a jh to a kkbh, its kkmc and a cardId; KkbhDaoImpl loads and
 * deletes these rows in bulk by jh.
 */
package pams.function.zhengzhou.fjjg.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 人员的卡口布控（jh 为警号，cardId 为终端IMEI）
 */
@Entity
@Table(name = "t_fjjg_kkbh")
public class Kkbh {

	/**
	 * A uuid string key set by Hibernate on save, so new rows are built without an id.
	 */
	@Id
	@GenericGenerator(name = "idGenerator", strategy = "uuid")
	@GeneratedValue(generator = "idGenerator")
	@Column(name = "id")
	private String id;

	@Column(name = "jh")
	private String jh;

	@Column(name = "kkbh")
	private String kkbh;

	@Column(name = "kkmc")
	private String kkmc;

	/**
	 * Maps to the card_id column; the underscore column name differs from the camel-case field
	 * name.
	 */
	@Column(name = "card_id")
	private String cardId;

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

	public String getKkbh() {
		return kkbh;
	}

	public void setKkbh(String kkbh) {
		this.kkbh = kkbh;
	}

	public String getKkmc() {
		return kkmc;
	}

	public void setKkmc(String kkmc) {
		this.kkmc = kkmc;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
}
