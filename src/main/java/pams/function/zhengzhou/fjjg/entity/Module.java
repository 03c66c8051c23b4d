/*
 * JPA entity for t_fjjg_module, one node in a tree of grantable modules. parentId points at
 * another Module id, or is null for a root, and sort orders siblings.
 */
package pams.function.zhengzhou.fjjg.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 可授权模块：state 0 分派时默认授予
 */
@Entity
@Table(name = "t_fjjg_module")
public class Module {

	@Id
	@GenericGenerator(name = "idGenerator", strategy = "uuid")
	@GeneratedValue(generator = "idGenerator")
	@Column(name = "id")
	private String id;

	@Column(name = "name")
	private String name;

	/**
	 * ModuleServiceImpl treats only null as the root marker, so a module whose parentId is an
	 * empty string is left out of the tree unless some module has an empty id.
	 */
	@Column(name = "parent_id")
	private String parentId;

	@Column(name = "state")
	private String state;

	@Column(name = "sort")
	private int sort;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
