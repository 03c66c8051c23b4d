-- DRS 替身的中间表与示例数据
SET MODE REGULAR;
