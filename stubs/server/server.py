# Stand-in for the app's server (config, mirrors, set.php, search/rec/type/detail/user APIs), answering from data.json.
import json, os, re, struct, sys, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
BASE = "http://127.0.0.1:%d/" % PORT
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DATA = json.loads(f.read().replace("{base}", BASE))
TITLES = {str(t["id"]): t for t in DATA["titles"]}
ACCOUNTS = dict(DATA["accounts"])  # password -> user name, kept while the server runs


def pic(t):
    return BASE + "img/t%d.png" % t["id"]


def info(t):
    return {"title": t["name"], "state": t["state"], "score": t["score"], "pic": pic(t),
            "nextlink": "detail.php?ids=%d" % t["id"], "type": t["kind"]}


def page(titles, q):
    n, size = int(q.get("page", "1") or 1), DATA["pageSize"]
    return {"data": [info(t) for t in titles[(n - 1) * size:n * size]], "totalpage": -(-len(titles) // size)}


def rec():
    t = [TITLES[str(i)] for i in DATA["rec"]["hot"]]
    out = [{"type": 1, "imgData": [{"imgUrl": pic(TITLES[str(i)]), "movieId": str(i)} for i in DATA["rec"]["banner"]]},
           {"type": 100, "titleData": "热门推荐"}]
    out += [{"type": 3, "hotData": {"id": x["id"], "tjinfo": x["name"], "tjpicslideurl": pic(x)}} for x in t]
    for kind, title, typ, item in (("MOVIE", "电影", 101, 4), ("TV", "电视剧", 102, 5)):
        out.append({"type": typ, "titleData": title})
        out += [{"type": item, "hotMovieData": {"vod_id": x["id"], "vod_name": x["name"], "vod_pic": pic(x)}}
                for x in DATA["titles"] if x["kind"] == kind]
    return {"data": out}


def user(q):
    pwd, act = q.get("password", ""), q.get("act")
    if not pwd:
        return {"code": 0, "msg": "请输入密码"}
    if act == "login":
        return {"code": 1, "userName": ACCOUNTS[pwd]} if pwd in ACCOUNTS else {"code": 0, "msg": "密码错误"}
    if pwd in ACCOUNTS:
        return {"code": 0, "msg": "该密码已被注册"}
    ACCOUNTS[pwd] = "用户%d" % (len(ACCOUNTS) + 1)
    return {"code": 1, "userName": ACCOUNTS[pwd]}


def png(name):
    w, h = (180, 320) if name == "splash" else (120, 160)
    c = zlib.crc32(name.encode()).to_bytes(4, "big")
    row = lambda rgb: b"\0" + bytes(rgb) * w
    raw = row([60 + b % 150 for b in c[:3]]) * (h * 2 // 3) + row([30 + b % 75 for b in c[:3]]) * (h - h * 2 // 3)
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def answer(path, q):
    if path == "/azapp1.json":
        return {"status": "1", "msg": [BASE + m for m in DATA["mirrors"]]}
    if path.lstrip("/") in DATA["mirrors"]:
        return {"wwwUrl": BASE}
    if path == "/extend/api/set.php":
        return {"msg": {"set": DATA["settings"], "adaz": DATA["ad"], "diagram": DATA["diagram"]}[q.get("type")]}
    if path == "/api/search.php":
        return page([t for t in DATA["titles"] if q.get("wd", "") in t["name"] + t["actor"]], q)
    if path == "/api/type.php":
        return page([t for t in DATA["titles"] if t["kind"] == q.get("type")], q)
    if path == "/api/rec.php":
        return rec()
    if path == "/api/detail.php":
        t = TITLES[q.get("id")]
        return {"data": dict({k: t[k] for k in ("name", "intro", "actor", "area", "director", "type", "year",
                                               "introduction", "sources")}, pic=pic(t))}
    if path == "/api/user.php":
        return user(q)
    m = re.fullmatch(r"/img/(\w+)\.png", path)
    if m:
        return "image/png", png(m.group(1))
    if path.startswith("/page/"):
        return "text/plain; charset=utf-8", DATA["pages"][path[6:]].encode()
    if path.startswith("/files/"):
        return "application/vnd.android.package-archive", DATA["apk"].encode()
    if path.startswith("/media/"):
        return "application/vnd.apple.mpegurl", b"#EXTM3U\n#EXT-X-ENDLIST\n"
    raise KeyError(path)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        try:
            body, status = answer(re.sub("/+", "/", url.path), q), 200
        except (KeyError, ValueError):
            body, status = {"code": 0, "msg": "not found"}, 404
        kind, data = body if isinstance(body, tuple) else ("application/json; charset=utf-8",
                                                            json.dumps(body, ensure_ascii=False).encode())
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
