#!/usr/bin/env bash
# Starts the stand-in server (server.py, stand-in for the app's server) on 127.0.0.1:${1:-8765} in the background; waits until it answers.
PORT=${1:-8765}
up() { python3 -c "import sys, urllib.request; urllib.request.urlopen('http://127.0.0.1:%s/azapp1.json' % sys.argv[1], timeout=1)" "$PORT" 2>/dev/null; }
up && { echo "stand-in server already answers on port $PORT"; exit 0; }
nohup python3 "$(dirname "$0")/server.py" "$PORT" > "${TMPDIR:-/tmp}/stand-in-server-$PORT.log" 2>&1 &
for _ in $(seq 50); do
    up && { echo "stand-in server answers on http://127.0.0.1:$PORT (pid $!; stop with: kill $!)"; exit 0; }
    sleep 0.2
done
echo "stand-in server did not answer; see ${TMPDIR:-/tmp}/stand-in-server-$PORT.log" >&2
exit 1
