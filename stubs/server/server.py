#!/usr/bin/env python3
# Stand-in for the real backend of the app (house inspection, vehicle requests, patrol inspection):
# a small HTTP server on localhost that answers every endpoint the app calls, in the form the app
# reads, from seed.json beside it, keeping every change in memory until it stops.
#   python3 stubs/server/server.py [--port N] [--seed FILE]
import argparse
import io
import json
import mimetypes
import os
import random
import re
import sqlite3
import struct
import sys
import threading
import time
import urllib.parse
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
ROUTES = []


class Err(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg


def route(method, pattern, kind="bare"):
    """kind: bare (the DTO itself), env ({"status","msg","data"}) or raw ((bytes, content type))."""

    def deco(f):
        ROUTES.append((method, re.compile("^/" + pattern + "$"), f, kind))
        return f

    return deco


def now(fmt="%Y-%m-%d %H:%M:%S"):
    return time.strftime(fmt)


def png(color, w=16, h=16):
    """A solid-colour PNG (the seed's pictures)."""
    rgb = bytes.fromhex(color.lstrip("#"))
    raw = b"".join(b"\x00" + rgb * w for _ in range(h))

    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def page(items, q):
    """The paged data: {"resultList", "pageResult": {curPage, pageSize, totalNum}} (curPage from 1)."""
    cur, size = max(1, num(q.get("curPage"), 1)), max(1, num(q.get("pageSize"), 20))
    return {"resultList": items[(cur - 1) * size:cur * size],
            "pageResult": {"curPage": cur, "pageSize": size, "totalNum": len(items)}}


def num(v, default=0):
    try:
        return int(v)
    except (TypeError, ValueError):
        return default


def need(v, msg):
    if v is None or not str(v).strip():
        raise Err(400, msg)
    return v


class Store:  # the seed, indexed, with every change since the start

    def __init__(self, seed):
        self.lock = threading.Lock()
        self.seq = 100
        self.user = seed["currentUserId"]
        self.users = seed["users"]
        self.files = {k: (png(c), "image/png", k.rsplit("/", 1)[-1]) for k, c in seed["files"].items()}  # key -> (bytes, type, name)
        self.communities = {c["id"]: c for c in seed["communities"]}
        self.nodes = {}  # id -> (node, parent, community)

        def walk(nodes, parent, c):
            for n in nodes:
                n.setdefault("type", "house")
                self.nodes[n["id"]] = (n, parent, c)
                walk(n.get("children", []), n, c)

        for c in seed["communities"]:
            walk(c["spaces"], None, c)
        self.standards = seed["standards"]
        self.std = {}  # standard id -> (room, place or None)
        for r in self.standards:
            self.std[r["id"]] = (r, None)
            for p in r["places"]:
                self.std[p["id"]] = (r, p)
        self.question_names = {q[0]: q[1] for r in self.standards for p in r["places"] for q in p["questions"]}
        self.checks = seed["checks"]
        for c in self.checks:
            for q in c["questions"]:
                q["names"] = [self.question_names[i] for i in q["questionIds"].split(",") if i]
        self.cars = seed["cars"]
        self.devices, self.tasks, self.downloads = seed["devices"], seed["tasks"], seed["downloads"]
        self.orders = {w["id"]: w for w in seed["workOrders"]}
        for w in self.orders.values():
            w["records"] = [dict(zip(("userId", "status", "content", "createDatetime"), r)) for r in w["records"]]

    def next_id(self):
        self.seq += 1
        return self.seq


S = None  # the Store


def file_key(key):
    return {"name": S.files[key][2], "fileKey": key} if key else None


class Req:
    def __init__(self, handler, groups):
        self.groups = groups
        self.q = {}
        self.body = {}
        self.parts = []
        self.host = "http://%s/" % handler.headers.get("Host", "localhost")

    def url(self, key):
        return self.host + "files/" + key


# ---------------------------------------------------------------------------------------------
# 入伙验房 house inspection: full URLs host1 + api/houseInspect/..., answers are the bare DTOs
# ---------------------------------------------------------------------------------------------

def community(cid):
    c = S.communities.get(cid or "")
    if not c:
        raise Err(404, "小区不存在: %s" % cid)
    return c


def house(hid):
    n = S.nodes.get(hid or "")
    if not n or n[0]["type"] != "house":
        raise Err(404, "房屋不存在: %s" % hid)
    return n[0]


def houses_under(n):
    return [n] if n["type"] == "house" else [h for k in n.get("children", []) for h in houses_under(k)]


def space_dto(n, c):
    if n["type"] == "house":
        state = n["state"]
    else:  # 0 none delivered, 2 all delivered, 1 some
        states = [h["state"] == 2 for h in houses_under(n)]
        state = 2 if states and all(states) else (1 if any(states) else 0)
    return {"id": n["id"], "name": n["name"], "communityId": c["id"], "typeNameFlag": n["type"],
            "state": state, "checked": False}


def path(n):
    """The nodes from the top level down to n."""
    return (path(S.nodes[n["id"]][1]) if S.nodes[n["id"]][1] else []) + [n]


def house_name(h):  # e.g. 1幢1单元101
    return "".join(n["name"] for n in path(h) if n["type"] != "block")


def address(h):  # e.g. 翠湖花园一期1幢1单元101
    return S.nodes[h["id"]][2]["name"] + "".join(n["name"] for n in path(h))


@route("GET", "api/houseInspect/space/getNodes")
def get_nodes(r):
    c = community(need(r.q.get("communityId"), "缺少 communityId"))
    cur = r.q.get("currentId")
    if cur:
        n = S.nodes.get(cur)
        if not n or n[2] is not c:
            raise Err(404, "空间不存在: %s" % cur)
        if r.q.get("typeNameFlag") not in (None, "", n[0]["type"]):
            raise Err(400, "层级不符: %s" % r.q.get("typeNameFlag"))
        kids = n[0].get("children", [])
    else:
        kids = c["spaces"]
    return {"currentTopFlag": kids[0]["type"] if kids else "", "spaceList": [space_dto(k, c) for k in kids]}


@route("GET", "api/houseInspect/batchHouse/deliverDetail")
def deliver_detail(r):
    h = house(r.q.get("houseId"))
    return {"id": h["id"], "address": address(h), "buildingArea": h["area"], "checkState": h["checkState"],
            "communityName": S.nodes[h["id"]][2]["name"], "deliverRemark": h.get("deliverRemark", ""),
            "deliverStartTime": h["deliverStart"], "houseName": house_name(h),
            "picUrl": [r.url(k) for k in h.get("pics", [])], "state": h["state"], "userName": h["owner"]}


@route("GET", "api/houseInspect/space/getHouseInfo")
def house_info(r):
    h = house(r.q.get("id"))
    return {"ownerId": h["ownerId"], "ownerName": h["owner"], "ownerPhone": h["phone"],
            "communityName": S.nodes[h["id"]][2]["name"], "standardSpaceName": h["layout"],
            "buildArea": h["area"], "address": address(h)}


@route("POST", "api/houseInspect/batchHouse/deliver")
def deliver(r):
    h = house(r.body.get("houseId"))
    if h["state"] not in (0, 1):
        raise Err(400, "该房屋已交付")
    h["deliverRemark"] = need(r.body.get("deliverRemark"), "请输入交付说明").strip()
    h["pics"] = [p["fileKey"] for p in r.body.get("picUrls") or [] if p.get("fileKey") in S.files]
    if not h["pics"]:
        raise Err(400, "请上传交付凭证")
    h["state"] = num(r.body.get("state"), 2)
    h["deliverTime"] = now()
    return {"id": h["id"], "state": h["state"]}


def question_dto(q, c, r):
    room, place = S.std.get(q["standardId"] or "", (None, None))
    if room:
        room_name, area_name = room["name"], place["name"] if place else ""
    else:
        room_name, _, area_name = (q.get("name") or "").partition("-")
    return {"id": q["id"], "checkId": c["id"], "standardId": q["standardId"], "checkRemark": q["checkRemark"],
            "state": q["state"], "roomName": room_name, "areaName": area_name,
            "roomAreaName": "-".join(x for x in (room_name, area_name) if x), "questionNames": q["names"],
            "questions": [{"id": i, "question": S.question_names.get(i, "")} for i in q["questionIds"].split(",") if i],
            "picUrls": [file_key(k) for k in q["pics"]], "pics": [r.url(k) for k in q["pics"]],
            "gmtCreate": c["gmtCreate"]}


def check_dto(c, r):
    h = house(c["houseId"])
    d = {k: c[k] for k in ("id", "gmtCreate", "orderNumber", "water", "waterNum", "electricity", "electricityNum",
                           "gas", "gasNum", "qualitySatisfy", "greenSatisfy", "serviceSatisfy")}
    d.update(batchHouseId=c["houseId"], houseName=house_name(h),
             ownerSign=r.url(c["ownerSign"]) if c["ownerSign"] else "", ownerSignFile=file_key(c["ownerSign"]),
             inspectUserSign=r.url(c["inspectUserSign"]) if c["inspectUserSign"] else "",
             inspectUserSignFile=file_key(c["inspectUserSign"]),
             questions=[question_dto(q, c, r) for q in c["questions"]])
    return d


@route("GET", "api/houseInspect/batchHouse/checkList")
def check_list(r):
    h = house(r.q.get("houseId"))
    return [check_dto(c, r) for c in S.checks if c["houseId"] == h["id"]]


@route("POST", "api/houseInspect/batchHouse/addCheck")
def add_check(r):
    """addHomeInspectionCheck (HomeInspectionUploadBean) and addCheck (AddCheckBody) post here."""
    b = r.body
    h = house(b.get("houseId"))
    n = S.next_id()
    c = {"id": "c%d" % n, "houseId": h["id"], "gmtCreate": now(),
         "orderNumber": "YF%s%04d" % (now("%Y%m%d"), n), "questions": []}
    for k in ("water", "electricity", "gas", "qualitySatisfy", "greenSatisfy", "serviceSatisfy"):
        c[k] = num(b.get(k))
    for k in ("waterNum", "electricityNum", "gasNum"):
        c[k] = b.get(k) or ""
    for k in ("ownerSign", "inspectUserSign"):
        f = b.get(k + "File") or {}
        c[k] = f.get("fileKey") if f.get("fileKey") in S.files else None
    for q in b.get("questions") or []:
        ids = q.get("questionIds") or ",".join(x.get("id") or "" for x in q.get("questions") or [])
        names = [x.get("question") for x in q.get("questions") or [] if x.get("question")]
        c["questions"].append({
            "id": "cq%d" % S.next_id(), "standardId": q.get("standardId"), "name": q.get("name"),
            "checkRemark": need(q.get("checkRemark"), "请输入问题说明"), "questionIds": ids, "state": 1,
            "names": names or [S.question_names.get(i, "") for i in ids.split(",") if i],
            "pics": [p["fileKey"] for p in q.get("picUrls") or [] if p.get("fileKey") in S.files]})
    S.checks.append(c)
    h["checkState"] = 2 if c["questions"] else 1
    if h["state"] == 0:
        h["state"] = 1
    return {"id": c["id"], "orderNumber": c["orderNumber"]}


@route("POST", "api/houseInspect/batchHouse/confirmQuestion")
def confirm_question(r):
    qid = need(r.body.get("id"), "缺少 id")
    for c in S.checks:
        for q in c["questions"]:
            if q["id"] == qid:
                if q["state"] == 2:
                    raise Err(400, "该问题已完成")
                q["state"] = 2
                return {"id": qid, "state": 2}
    raise Err(404, "问题不存在: %s" % qid)


@route("GET", "api/houseInspect/houseStandard/select")
def house_standard(r):
    return [{"id": s["id"], "name": s["name"], "pid": "0", "state": 1, "checked": False, "children": [
        {"id": p["id"], "name": p["name"], "pid": s["id"], "state": 1, "standardContent": p["content"],
         "checked": False, "questionList": [{"id": i, "question": t, "checked": False} for i, t in p["questions"]]}
        for p in s["places"]]} for s in S.standards]


@route("POST", "api/houseInspect/file/upload")
def upload(r):
    files = [p for p in r.parts if p.get("filename") is not None]
    if not files or not files[0]["data"]:
        raise Err(400, "没有上传文件")
    kind = re.sub(r"[^\w-]", "", next((p["data"].decode() for p in r.parts if p["name"] == "type"), "") or "") or "file"
    out = []
    for f in files:
        name = os.path.basename(f["filename"]) or "file"
        key = "%s/%d-%s" % (kind, S.next_id(), re.sub(r"[^\w.-]", "_", name))
        S.files[key] = (f["data"], mimetypes.guess_type(name)[0] or f["type"] or "application/octet-stream", name)
        out.append({"name": name, "fileKey": key})
    return out[0]


@route("GET", "files/(.+)", "raw")
def get_file(r):
    f = S.files.get(urllib.parse.unquote(r.groups[0]))
    if not f:
        raise Err(404, "文件不存在")
    return f[:2]


# ---------------------------------------------------------------------------------------------
# 公车申请 vehicle requests: base api_address, answers in the {"status","msg","data"} envelope
# ---------------------------------------------------------------------------------------------

def order(oid):
    w = S.orders.get(oid or "")
    if not w:
        raise Err(404, "工单不存在: %s" % oid)
    return w


def order_state(w):
    """0 审批中, 1 待派车 (every approver agreed), 2 已派车, 3 已驳回."""
    if any(x["status"] == 0 for x in w["records"]):
        return 3
    if w.get("dispatch"):
        return 2
    return 1 if len(w["records"]) >= len(w["approvers"]) else 0


def pending(w):
    """What the signed-in user has to do on w now: "approve", "dispatch" or None."""
    st = order_state(w)
    if st == 0 and w["approvers"][len(w["records"])] == S.user:
        return "approve"
    if st == 1 and w["dispatcher"] == S.user:
        return "dispatch"
    return None


def free_cars(w):
    """The cars not dispatched to another order whose time overlaps w's."""
    return [c for c in S.cars if not any(
        o is not w and (o.get("dispatch") or {}).get("carId") == c["id"]
        and o["useStartDatetime"] < w["useEndDatetime"] and w["useStartDatetime"] < o["useEndDatetime"]
        for o in S.orders.values())]


def user_name(uid):
    return S.users.get(uid, ["", ""])[0]


@route("GET", "publicCar/workOrder/appList", "env")
def work_order_list(r):
    """finished 0: the orders waiting for the signed-in user; 1: those the user has dealt with."""
    done = r.q.get("finished") == "1"
    ws = [w for w in S.orders.values() if (pending(w) is None and (
        any(x["userId"] == S.user for x in w["records"]) or (w.get("dispatch") and w["dispatcher"] == S.user))
        if done else pending(w) is not None)]
    ws.sort(key=lambda w: w["applicationDatetime"], reverse=True)
    return page([{"workOrderId": w["id"], "workOrderNumber": w["workOrderNumber"], "workOrderName": w["workOrderName"],
                  "inuserName": user_name(w["inuserId"]), "applicationDatetime": w["applicationDatetime"]}
                 for w in ws], r.q)


@route("GET", "publicCar/workOrder/approveRecord/([^/]+)", "env")
def approve_record(r):
    return [{"userName": user_name(x["userId"]), "status": x["status"],
             "content": x["content"], "createDatetime": x["createDatetime"]} for x in order(r.groups[0])["records"]]


@route("GET", "publicCar/workOrder/([^/]+)", "env")
def work_order_detail(r):
    w = order(r.groups[0])
    d = {k: w[k] for k in ("id", "workOrderNumber", "applicationDatetime", "houseName", "workOrderName",
                           "useStartDatetime", "useEndDatetime", "peopleNumber", "area", "detailAddr", "reason")}
    d.update(inuserName=user_name(w["inuserId"]), inuserPhone=S.users.get(w["inuserId"], ["", ""])[1],
             approve=pending(w) is not None, isLast=1 if pending(w) == "dispatch" else 0)
    return d


@route("POST", "publicCar/workOrder/approveWorkOrder", "env")
def approve_work_order(r):
    w = order(r.body.get("workOrderId"))
    if pending(w) != "approve":
        raise Err(400, "该工单不在您的审批中")
    status = num(r.body.get("status"), -1)
    if status not in (0, 1):
        raise Err(400, "审批结果应为 0 或 1")
    w["records"].append({"userId": S.user, "status": status, "content": r.body.get("content") or "",
                         "createDatetime": now("%Y-%m-%d %H:%M")})
    return None


@route("POST", "publicCar/workOrder/dispatchCar", "env")
def dispatch_car(r):
    b = r.body
    w = order(b.get("workOrderId"))
    if pending(w) != "dispatch":
        raise Err(400, "该工单不能派车")
    if b.get("carId") not in [c["id"] for c in free_cars(w)]:
        raise Err(400, "车辆不可用")
    need(b.get("name"), "请输入司机姓名")
    if not re.fullmatch(r"1\d{10}", need(b.get("phone"), "请输入司机电话")):
        raise Err(400, "请输入正确的手机号")
    w["dispatch"] = {k: b.get(k) or "" for k in ("carId", "name", "phone", "remarks")}
    return None


@route("GET", "publicCar/carList/([^/]+)", "env")
def car_list(r):
    return [{"id": c["id"], "carNum": c["carNum"]} for c in free_cars(order(r.groups[0]))]


# ---------------------------------------------------------------------------------------------
# 巡查 patrol inspection (base api_address, envelope) and the files DownloadService and
# DownloadDbService fetch (download/<name>)
# ---------------------------------------------------------------------------------------------

TASK_KEYS = ("inspectLogId", "inspectNum", "blockName", "inspectType", "inspectSite", "planEndTime",
             "inspectStatus", "executorId")
DEVICE_KEYS = ("inspectNum", "inspectMethod", "bluetoothUuid", "major", "minor")


def task_dto(t, cid):
    """A task of the seed: [id, device, block, type, site, days from today, HH:MM, status, executor]."""
    day = time.strftime("%Y-%m-%d", time.localtime(time.time() + t[5] * 86400))
    d = dict(zip(TASK_KEYS, t[:5] + ["%s %s:00" % (day, t[6])] + t[7:]))
    d["communityId"] = cid
    return d


def devices(cid, status):
    """The devices (of community cid, or all) having tasks in status ("1" to inspect, "2" inspected)."""
    if cid and cid not in S.devices:
        raise Err(404, "小区不存在: %s" % cid)
    out = []
    for c, ds in S.devices.items():
        for d in ds if c == cid or not cid else []:
            ts = [task_dto(t, c) for t in S.tasks if t[1] == d[0] and t[7] == status]
            if ts:
                out.append(dict(zip(DEVICE_KEYS, d), communityId=c, inspectList=ts))
    return out


@route("GET", "inspection/getToInspectList", "env")
def to_inspect_list(r):
    return page(devices(need(r.q.get("communityId"), "缺少 communityId"), "1"), r.q)


@route("GET", "inspection/getInspectedList", "env")
def inspected_list(r):
    return page(devices(r.q.get("communityId"), "2"), r.q)


def device_db():
    """A SQLite database of every device and task, in the tables of the patrol beans."""
    con = sqlite3.connect(":memory:")
    con.execute("CREATE TABLE InspectionDeviceBean (%s, communityId TEXT, PRIMARY KEY (inspectNum, communityId))"
                % ", ".join(k + " TEXT" for k in DEVICE_KEYS))
    con.execute("CREATE TABLE InspectionItemBean (%s, communityId TEXT)"
                % ", ".join(k + " TEXT" + (" PRIMARY KEY" if k == "inspectLogId" else "") for k in TASK_KEYS))
    for st in ("1", "2"):
        for d in devices(None, st):
            con.execute("INSERT OR IGNORE INTO InspectionDeviceBean VALUES (?,?,?,?,?,?)",
                        [d[k] for k in DEVICE_KEYS + ("communityId",)])
            con.executemany("INSERT INTO InspectionItemBean VALUES (?,?,?,?,?,?,?,?,?)",
                            [[t[k] for k in TASK_KEYS + ("communityId",)] for t in d["inspectList"]])
    con.commit()
    return con.serialize()


def apk(size):
    """An installable-looking package: a zip with a manifest and `size` bytes of payload."""
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w") as z:
        z.writestr("AndroidManifest.xml", '<manifest package="com.example.home.inspection"/>')
        z.writestr("assets/payload.bin", random.Random(size).randbytes(size))
    return buf.getvalue()


@route("GET", "download/([^/]+)", "raw")
def download(r):
    name = r.groups[0]
    if name not in S.downloads:
        raise Err(404, "文件不存在: %s" % name)
    if name.endswith(".db"):
        return device_db(), "application/x-sqlite3"
    return apk(S.downloads[name]), "application/vnd.android.package-archive"


# ---------------------------------------------------------------------------------------------
# HTTP
# ---------------------------------------------------------------------------------------------

def multipart(body, ctype):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    if not m:
        raise Err(400, "multipart 缺少 boundary")
    parts = []
    for chunk in body.split(b"--" + m.group(1).encode())[1:]:
        if chunk.startswith(b"--"):
            break
        head, _, data = chunk.partition(b"\r\n\r\n")
        headers = {k.strip().lower(): v.strip() for k, _, v in
                   (line.partition(":") for line in head.decode("utf-8", "replace").split("\r\n"))}
        disp = headers.get("content-disposition", "")
        name = re.search(r'\bname="([^"]*)"', disp)
        filename = re.search(r'\bfilename="([^"]*)"', disp)
        parts.append({"name": name.group(1) if name else "", "filename": filename.group(1) if filename else None,
                      "type": headers.get("content-type"), "data": data[:-2] if data.endswith(b"\r\n") else data})
    return parts


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    do_GET = lambda self: self.dispatch("GET")
    do_POST = lambda self: self.dispatch("POST")

    def send(self, code, data, ctype="application/json; charset=utf-8"):
        if not isinstance(data, bytes):
            data = json.dumps(data, ensure_ascii=False).encode()
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def dispatch(self, method):
        url = urllib.parse.urlsplit(self.path)
        path = urllib.parse.unquote(url.path)
        length = num(self.headers.get("Content-Length"))
        raw = self.rfile.read(length) if length else b""
        if "chunked" in self.headers.get("Transfer-Encoding", ""):
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                raw += self.rfile.read(size + 2)[:-2]  # each chunk ends in CRLF, the last is empty
                if not size:
                    break
        kind = "bare"
        try:
            for m, rx, f, kind in ROUTES:
                g = rx.match(url.path if kind == "raw" else path)
                if g and m == method:
                    break
            else:
                kind = "bare"
                raise Err(404, "没有这个接口: %s %s" % (method, path))
            r = Req(self, g.groups())
            r.q = {k: v[0] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
            ctype = self.headers.get("Content-Type", "")
            if raw and "multipart/form-data" in ctype:
                r.parts = multipart(raw, ctype)
            elif raw and "x-www-form-urlencoded" in ctype:
                r.body = {k: v[0] for k, v in urllib.parse.parse_qs(raw.decode(), keep_blank_values=True).items()}
            elif raw:
                try:
                    r.body = json.loads(raw.decode("utf-8"))
                except ValueError:
                    raise Err(400, "请求体不是 JSON")
                if not isinstance(r.body, dict):
                    raise Err(400, "请求体应为 JSON 对象")
            with S.lock:
                out = f(r)
            if kind == "raw":
                self.send(200, out[0], out[1])
            elif kind == "env":
                self.send(200, {"status": "100", "msg": "成功", "data": out})
            else:
                self.send(200, out)
        except Err as e:
            self.send(e.code, {"status": str(e.code), "msg": e.msg} if kind == "env" else {"msg": e.msg})
        except Exception as e:  # a fault of the stand-in itself
            self.log_error("%r", e)
            self.send(500, {"msg": "服务器错误: %s" % e})


def main():
    global S
    ap = argparse.ArgumentParser(description="Stub backend of the app (stands in for the real one).")
    ap.add_argument("--port", type=int, default=8080)
    ap.add_argument("--seed", default=os.path.join(HERE, "seed.json"))
    a = ap.parse_args()
    with open(a.seed, encoding="utf-8") as f:
        S = Store(json.load(f))
    srv = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    print("stub backend on http://localhost:%d/ (seed %s)" % (a.port, a.seed), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
