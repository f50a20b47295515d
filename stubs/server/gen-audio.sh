#!/bin/sh
# Run once to make the small audio files in audio/ (committed; the server only reads them).
# Needs python3 (with numpy) and lame (apt-get install lame). Each file is ~4 s, mono, 32 kbit/s.
set -e
cd "$(dirname "$0")/audio"
python3 - <<'PY'
import numpy as np, wave
rate = 22050
t = np.arange(int(rate * 4)) / rate
rng = np.random.default_rng(7)
def noise(lp):  # low-passed white noise
    x = rng.standard_normal(t.size)
    y = np.zeros_like(x); a = 0.0
    for i, v in enumerate(x):
        a += lp * (v - a); y[i] = a
    return y / np.abs(y).max()
def tone(*freqs):
    return sum(np.sin(2 * np.pi * f * t) * np.exp(-((t % 1.0) * 2.5)) for f in freqs) / len(freqs)
sounds = {
    "rain": noise(0.6), "sea": noise(0.05) * (0.6 + 0.4 * np.sin(2 * np.pi * 0.25 * t)),
    "thunder": noise(0.02) * np.exp(-((t % 2.0) * 1.5)), "fire": noise(0.3) * (rng.random(t.size) > 0.7),
    "track-201": tone(261.6, 329.6, 392.0), "track-202": tone(293.7, 370.0, 440.0), "track-203": tone(220.0, 277.2, 329.6),
    "track-204": tone(196.0, 246.9, 293.7),
}
for name, y in sounds.items():
    with wave.open(name + ".wav", "wb") as w:
        w.setnchannels(1); w.setsampwidth(2); w.setframerate(rate)
        w.writeframes((np.clip(y, -1, 1) * 0.6 * 32767).astype("<i2").tobytes())
PY
for f in *.wav; do lame --quiet -m m -b 32 --resample 22.05 "$f" "${f%.wav}.mp3"; rm "$f"; done
ls -l
