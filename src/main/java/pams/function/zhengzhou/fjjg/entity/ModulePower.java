/*
 * JPA entity for t_fjjg_module_power, where each row links an fjId to a moduleId with an inputNum;
 * ModulePowerDaoImpl queries, updates and deletes rows by those two ids.
 */
package pams.function.zhengzhou.fjjg.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 辅警的模块权限与可录入数
 */
@Entity
@Table(name = "t_fjjg_module_power")
public class ModulePower {

	/**
	 * A uuid string key assigned by Hibernate on save.
	 */
	@Id
	@GenericGenerator(name = "idGenerator", strategy = "uuid")
	@GeneratedValue(generator = "idGenerator")
	@Column(name = "id")
	private String id;

	@Column(name = "fj_id")
	private String fjId;

	@Column(name = "module_id")
	private String moduleId;

	/**
	 * A primitive int, so a row saved without setting it stores 0.
	 */
	@Column(name = "input_num")
	private int inputNum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFjId() {
		return fjId;
	}

	public void setFjId(String fjId) {
		this.fjId = fjId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public int getInputNum() {
		return inputNum;
	}

	public void setInputNum(int inputNum) {
		this.inputNum = inputNum;
	}
}
