-- 宿主平台的表与示例数据（替身）
SET MODE REGULAR;
