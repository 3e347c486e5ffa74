#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt (v1): copies the AARs' res/ with what only aapt2
accepts rewritten, declares every @+id once more, writes R for com.jalnono and the library packages,
the resource apk, and Robolectric's test_config.properties.
Usage: resources.py <project root> <android-libs target/aar> <app target>"""
import os, re, shutil, subprocess, sys

root, aars, target = sys.argv[1:4]
res_out = os.path.join(target, 'aar-res')
shutil.rmtree(res_out, ignore_errors=True)
NEW_API = re.compile(r'-v(3[0-9]|[4-9][0-9])\b')

def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+)</dimen>', r'<item type="dimen" format="float" name="\1">\2</item>', text)
    text = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', text)
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"[^>]*/>', line)
            if a and a.group(1) in seen:
                continue
            if a: seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)

macros, lib_dirs, packages = {}, [], []
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, 'res')
    rtxt = os.path.join(aars, name, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        manifest = open(os.path.join(aars, name, 'AndroidManifest.xml')).read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if not os.path.isdir(res):
        continue
    out = os.path.join(res_out, name)
    for folder in os.listdir(res):
        if NEW_API.search(folder):
            continue
        shutil.copytree(os.path.join(res, folder), os.path.join(out, folder))
    if not os.path.isdir(out):
        continue
    lib_dirs.append(out)
    for dirpath, _, files in os.walk(out):
        for f in files:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, f), errors='replace').read()):
                macros[m.group(1)] = m.group(2)

app_res = os.path.join(root, 'src/main/res')
ids = set()
for d in [app_res] + lib_dirs:
    for dirpath, _, files in os.walk(d):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dirpath, f)
            text = open(p, errors='replace').read()
            if d != app_res:
                new = fix_values(text) if os.path.basename(dirpath).startswith('values') else text
                new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
                new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
                if new != text:
                    open(p, 'w').write(new)
                text = new
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))

ids_dir = os.path.join(target, 'ids-res/values')
os.makedirs(ids_dir, exist_ok=True)
with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
    f.write('</resources>\n')

r_dir = os.path.join(target, 'generated-sources/r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
       '-S', app_res]
for d in lib_dirs:
    cmd += ['-S', d]
cmd += ['-S', os.path.dirname(ids_dir), '-I', '/usr/share/android-framework-res/framework-res.apk',
        '--extra-packages', ':'.join(p for p in packages if p != 'com.jalnono'), '-J', r_dir, '-F', apk]
if os.path.isdir(os.path.join(root, 'src/main/assets')):
    cmd += ['-A', os.path.join(root, 'src/main/assets')]
subprocess.run(cmd, check=True)

# The app's code names R.id also as R.ViewIds: the same ids under both names.
r_java = os.path.join(r_dir, 'com/jalnono/R.java')
text = open(r_java).read()
ids_class = re.search(r'    public static final class id \{.*?\n    \}\n', text, re.S).group(0)
open(r_java, 'w').write(text.replace(ids_class, ids_class + ids_class.replace('class id {', 'class ViewIds {'), 1))

props = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
    f.write('android_merged_resources=%s\n' % app_res)
    f.write('android_merged_assets=%s\n' % os.path.join(root, 'src/main/assets'))
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_custom_package=com.jalnono\n')
