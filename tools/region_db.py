#!/usr/bin/env python3
"""Writes res/raw/t_prov_city_area_street_cn.db: the SQLite region table that the receive-address
region picker (CityDBManager / ReceiveAddress_New) reads level by level.

Table t_prov_city_area_street(code, name, level, parentId): level 1 province, 2 city, 3 district,
4 street; parentId is the parent's code ("0" for provinces). A few provinces only.

usage: region_db.py [OUT.db]
"""
import os, sqlite3, sys

REGIONS = {  # province: {city: {district: [streets]}}
    ("110000", "北京市"): {
        ("110100", "北京市"): {
            ("110101", "东城区"): [("110101001", "东华门街道"), ("110101002", "景山街道"), ("110101003", "交道口街道")],
            ("110102", "西城区"): [("110102001", "西长安街街道"), ("110102003", "新街口街道")],
            ("110105", "朝阳区"): [],
        },
    },
    ("310000", "上海市"): {
        ("310100", "上海市"): {
            ("310101", "黄浦区"): [],
            ("310104", "徐汇区"): [],
            ("310115", "浦东新区"): [],
        },
    },
    ("440000", "广东省"): {
        ("440100", "广州市"): {
            ("440103", "荔湾区"): [],
            ("440104", "越秀区"): [],
            ("440106", "天河区"): [("440106001", "沙河街道"), ("440106002", "石牌街道"), ("440106003", "林和街道")],
        },
        ("440300", "深圳市"): {
            ("440303", "罗湖区"): [],
            ("440304", "福田区"): [],
            ("440305", "南山区"): [],
        },
    },
    ("330000", "浙江省"): {
        ("330100", "杭州市"): {
            ("330102", "上城区"): [],
            ("330106", "西湖区"): [],
        },
        ("330200", "宁波市"): {
            ("330203", "海曙区"): [],
        },
    },
}


def rows():
    for (pc, pn), cities in REGIONS.items():
        yield pc, pn, 1, "0"
        for (cc, cn), districts in cities.items():
            yield cc, cn, 2, pc
            for (dc, dn), streets in districts.items():
                yield dc, dn, 3, cc
                for sc, sn in streets:
                    yield sc, sn, 4, dc


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(here, "..", "src", "main", "res", "raw",
                                                            "t_prov_city_area_street_cn.db")
    if os.path.exists(out):
        os.remove(out)
    db = sqlite3.connect(out)
    db.execute("CREATE TABLE t_prov_city_area_street (code TEXT PRIMARY KEY, name TEXT NOT NULL,"
               " level INTEGER NOT NULL, parentId TEXT NOT NULL)")
    db.execute("CREATE INDEX idx_level_parent ON t_prov_city_area_street (level, parentId)")
    db.executemany("INSERT INTO t_prov_city_area_street (code, name, level, parentId) VALUES (?, ?, ?, ?)", rows())
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
