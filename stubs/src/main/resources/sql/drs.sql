-- DRS 替身的中间表与示例数据（强制措施、交通违法、违法停车及其抓拍照片、六合一写入表）

CREATE TABLE t_vio_force (
    c_pzbh VARCHAR2(32) PRIMARY KEY, c_hpzl VARCHAR2(2), c_hphm VARCHAR2(20), d_wfsj VARCHAR2(19), c_wfdz VARCHAR2(200),
    c_zqmj VARCHAR2(32), c_zt VARCHAR2(2), c_flag VARCHAR2(2), c_clfl VARCHAR2(10), c_jdcsyr VARCHAR2(100),
    c_zsxzqh VARCHAR2(10), c_zsxxdz VARCHAR2(200), c_syxz VARCHAR2(10), c_xzqh VARCHAR2(10), c_wfdd VARCHAR2(20),
    c_lddm VARCHAR2(20), c_ddms VARCHAR2(20), c_wfxw VARCHAR2(10), c_wfxw1 VARCHAR2(10), c_wfxw2 VARCHAR2(10),
    c_wfxw3 VARCHAR2(10), c_wfxw4 VARCHAR2(10), c_wfxw5 VARCHAR2(10), c_sgdj VARCHAR2(2), c_jsjqbj VARCHAR2(2),
    c_bz VARCHAR2(200), c_jszh VARCHAR2(20), c_dabh VARCHAR2(20), c_qzcslx VARCHAR2(2), c_dsryy VARCHAR2(2),
    c_mjyj VARCHAR2(200), c_wslb VARCHAR2(2), c_ryfl VARCHAR2(2), c_zjcx VARCHAR2(10), c_jtfs VARCHAR2(10),
    c_fxjg VARCHAR2(20), c_fzjg VARCHAR2(10), c_dsr VARCHAR2(50), c_sjxm VARCHAR2(100), c_sjwpmc VARCHAR2(100),
    c_sjwpcfd VARCHAR2(100), c_dh VARCHAR2(20), c_klwpcfd VARCHAR2(100), c_clpp VARCHAR2(50), c_csys VARCHAR2(10),
    c_clsbdh VARCHAR2(30), c_fdjh VARCHAR2(30)
);

CREATE TABLE t_vio_force_write (
    c_pzbh VARCHAR2(32) PRIMARY KEY, c_wslb VARCHAR2(2), c_qzcslx VARCHAR2(2), c_ryfl VARCHAR2(2), c_jszh VARCHAR2(20),
    c_dabh VARCHAR2(20), c_fzjg VARCHAR2(10), c_zjcx VARCHAR2(10), c_clfl VARCHAR2(10), c_hpzl VARCHAR2(2),
    c_hphm VARCHAR2(20), c_jtfs VARCHAR2(10), d_wfsj VARCHAR2(19), c_xzqh VARCHAR2(10), c_wfdd VARCHAR2(20),
    c_ddms VARCHAR2(20), c_lddm VARCHAR2(20), c_wfdz VARCHAR2(200), c_wfxw1 VARCHAR2(10), c_fxjg VARCHAR2(20),
    c_zqmj VARCHAR2(32), c_jsjqbj VARCHAR2(2), c_sgdj VARCHAR2(2), c_mjyj VARCHAR2(200), c_dsr VARCHAR2(50), c_dsryy VARCHAR2(2),
    c_bz VARCHAR2(200), c_clpp VARCHAR2(50), c_csys VARCHAR2(10), c_jdcsyr VARCHAR2(100), c_zsxxdz VARCHAR2(200),
    c_zsxzqh VARCHAR2(10), c_clsbdh VARCHAR2(30), c_fdjh VARCHAR2(30), c_syxz VARCHAR2(10)
);

CREATE TABLE t_vio_violation (
    c_jdsbh VARCHAR2(32) PRIMARY KEY, c_hpzl VARCHAR2(2), c_hphm VARCHAR2(20), d_wfsj VARCHAR2(19), c_wfdz VARCHAR2(200),
    c_zqmj VARCHAR2(32), c_zt VARCHAR2(2), c_flag VARCHAR2(2), c_clfl VARCHAR2(10), c_jdcsyr VARCHAR2(100),
    c_zsxzqh VARCHAR2(10), c_zsxxdz VARCHAR2(200), c_syxz VARCHAR2(10), c_xzqh VARCHAR2(10), c_wfdd VARCHAR2(20),
    c_lddm VARCHAR2(20), c_ddms VARCHAR2(20), c_wfxw VARCHAR2(10), c_sgdj VARCHAR2(2), d_clsj VARCHAR2(19),
    d_wfjfs VARCHAR2(4), n_fkje VARCHAR2(10), c_jkfs VARCHAR2(2), c_jsjqbj VARCHAR2(2), c_bz VARCHAR2(200),
    c_jszh VARCHAR2(20), c_cfzl VARCHAR2(2), c_ryfl VARCHAR2(2), c_dabh VARCHAR2(20), c_zjcx VARCHAR2(10),
    c_dsr VARCHAR2(50), c_jtfs VARCHAR2(10), c_jkbj VARCHAR2(2), c_fzjg VARCHAR2(10), c_fxjg VARCHAR2(20),
    c_clpp VARCHAR2(50), c_csys VARCHAR2(10), c_dh VARCHAR2(20), c_clsbdh VARCHAR2(30), c_fdjh VARCHAR2(30)
);

CREATE TABLE t_vio_violation_write (
    c_jdsbh VARCHAR2(32) PRIMARY KEY, c_hpzl VARCHAR2(2), c_hphm VARCHAR2(20), d_wfsj VARCHAR2(19), c_wfxw VARCHAR2(10),
    c_zqmj VARCHAR2(32), n_fkje VARCHAR2(10)
);

CREATE TABLE t_vio_surveil (
    id VARCHAR2(32) PRIMARY KEY, c_hpzl VARCHAR2(2), c_hphm VARCHAR2(20), d_wfsj VARCHAR2(19), c_wfdz VARCHAR2(200),
    c_zqmj VARCHAR2(32), c_zt VARCHAR2(2), c_flag VARCHAR2(2), c_clfl VARCHAR2(10), c_cjfs VARCHAR2(2),
    c_wfxw VARCHAR2(10), c_tzsh VARCHAR2(200), c_fzjg VARCHAR2(10), c_jtfs VARCHAR2(10), c_fkje VARCHAR2(10),
    c_fjjh VARCHAR2(32), c_fjxm VARCHAR2(50), c_xzqh VARCHAR2(10), c_wfdd VARCHAR2(20), c_lddm VARCHAR2(20),
    c_ddms VARCHAR2(20)
);

CREATE TABLE t_vio_surveil_write (
    id VARCHAR2(32) PRIMARY KEY, c_hpzl VARCHAR2(2), c_hphm VARCHAR2(20), d_wfsj VARCHAR2(19), c_wfdz VARCHAR2(200),
    c_wfxw VARCHAR2(10), c_zqmj VARCHAR2(32), c_tzsh VARCHAR2(200), c_clfl VARCHAR2(10), c_xzqh VARCHAR2(10),
    c_wfdd VARCHAR2(20), c_lddm VARCHAR2(20), c_ddms VARCHAR2(20), c_fzjg VARCHAR2(10), c_jtfs VARCHAR2(10),
    c_fkje VARCHAR2(10)
);

-- 违法停车抓拍照片：zpxh 照片序号，zp64 照片（base64）
CREATE TABLE t_vio_surveil_photo (
    id VARCHAR2(32) PRIMARY KEY, surveil_id VARCHAR2(32), zpxh VARCHAR2(2), zp64 VARCHAR2(100000)
);

INSERT INTO t_vio_force (c_pzbh, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_jdcsyr, c_xzqh, c_wfdd, c_wfxw, c_wfxw1, c_wfxw2, c_jszh, c_qzcslx, c_wslb, c_ryfl, c_jtfs, c_fzjg, c_mjyj, c_clpp, c_csys, c_dsr, c_dsryy)
    VALUES ('4101001000001', '02', '豫A12345', '2026-12-01 10:20:00', '郑州市中原路与桐柏路交叉口', '100001', '0', '1', 'K33', '孙明', '410102', '41010200', '1039', '1039', '1344', '410102198001011234', '1', '6', '1', 'K33', '豫', '扣留车辆', '大众', 'A', '孙明', '1');
INSERT INTO t_vio_force (c_pzbh, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_qzcslx, c_wfxw1)
    VALUES ('4101001000002', '02', '豫A99999', '2026-12-02 09:00:00', '郑州市金水路', '100001', '0', '1', 'K33', '1', '1039');
INSERT INTO t_vio_force (c_pzbh, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_qzcslx, c_wfxw1)
    VALUES ('4101001000003', '01', '豫A55555', '2026-11-20 15:30:00', '郑州市花园路', '100002', '1', '1', 'H11', '2', '1344');
INSERT INTO t_vio_force (c_pzbh, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_qzcslx, c_wfxw1)
    VALUES ('4101001000004', '02', '豫A66666', '2026-12-03 08:10:00', '郑州市文化路', '100002', '0', '1', 'K33', '2', '1039');
INSERT INTO t_vio_force (c_pzbh, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_qzcslx, c_wfxw1)
    VALUES ('4102001000005', '02', '豫B11111', '2026-12-04 11:00:00', '开封市解放路', '100001', '0', '1', 'K33', '1', '1039');

INSERT INTO t_vio_violation (c_jdsbh, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_wfxw, n_fkje, c_jkfs, c_cfzl, c_jszh, c_dsr, c_fzjg)
    VALUES ('4101001100001', '02', '豫A22222', '2026-12-05 14:00:00', '郑州市经三路', '100001', '0', '1', 'K33', '1039', '200', '1', '2', '410102198505051234', '周强', '豫');
INSERT INTO t_vio_violation (c_jdsbh, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_wfxw, n_fkje, c_jkfs)
    VALUES ('4101001100002', '02', '豫A99999', '2026-12-06 16:00:00', '郑州市纬五路', '100001', '0', '1', 'K33', '1039', '200', '1');
INSERT INTO t_vio_violation (c_jdsbh, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_wfxw, n_fkje, c_jkfs)
    VALUES ('4101001100003', '01', '豫A77777', '2026-12-07 17:00:00', '郑州市农业路', '100002', '0', '1', 'H11', '1344', '100', '2');

INSERT INTO t_vio_surveil (id, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_cjfs, c_wfxw, c_fzjg, c_xzqh)
    VALUES ('4101002000001', '02', '豫A33333', '2026-12-08 09:30:00', '郑州市二七路', '100001', '0', '1', 'K33', '2', '1039', '豫', '410103');
INSERT INTO t_vio_surveil (id, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_cjfs, c_wfxw)
    VALUES ('4101002000002', '02', '豫A99999', '2026-12-08 10:30:00', '郑州市人民路', '100001', '0', '1', 'K33', '2', '1039');
INSERT INTO t_vio_surveil (id, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_cjfs, c_wfxw)
    VALUES ('4101002000003', '02', '豫A44444', '2026-12-09 11:30:00', '郑州市大学路', '100002', '0', '1', 'K33', '1', '1039');
INSERT INTO t_vio_surveil (id, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_cjfs, c_wfxw)
    VALUES ('4101002000004', '02', '豫A88888', '2026-12-10 08:30:00', '郑州市嵩山路', '100001', '0', '1', 'K33', '2', '1039');
INSERT INTO t_vio_surveil (id, c_hpzl, c_hphm, d_wfsj, c_wfdz, c_zqmj, c_zt, c_flag, c_clfl, c_cjfs, c_wfxw)
    VALUES ('4101002000005', '01', '豫A10101', '2026-12-10 09:30:00', '郑州市淮河路', '100002', '0', '1', 'H11', '2', '1039');

-- 1x1 像素的 PNG 图片
INSERT INTO t_vio_surveil_photo (id, surveil_id, zpxh, zp64) VALUES ('p1', '4101002000001', '1', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==');
INSERT INTO t_vio_surveil_photo (id, surveil_id, zpxh, zp64) VALUES ('p2', '4101002000001', '2', 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==');
