#!/usr/bin/env python3
"""Links src/main/res with the AAR resources through Debian's aapt (Android 10's).

aapt.py ROOT TARGET: writes TARGET/generated-sources/r (R classes of the app package and of
every --extra-packages package), TARGET/resources.ap_, and the test class path's
com/android/tools/test_config.properties that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys

root, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
aar_dirs = sorted(glob.glob(os.path.join(root, 'build-support/android-libs/target/aar/*')))
# R packages that the code names besides the app's own; their R comes from the same resources
code_packages = ['com.calderex.sdkphonepos', 'eu.zenvetec.ctp.common', 'app.branding',
                 'eu.elnerex.mapi.hardware', 'com.prinevia.zdetection']


def fixed_copy(src, dst):
    """Copies an AAR's res folder in the form Android 10's aapt reads."""
    for folder in os.listdir(src):
        if re.search(r'-v(3\d|[4-9]\d)\b', folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            open(d, 'w', encoding='utf-8').write(text)


res_args, packages = [], []
fixed_root = os.path.join(target, 'aar-res')
shutil.rmtree(fixed_root, ignore_errors=True)
for aar in aar_dirs:
    m = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read())
    if m:
        packages.append(m.group(1))
    res = os.path.join(aar, 'res')
    if os.path.isdir(res) and os.listdir(res):
        dst = os.path.join(fixed_root, os.path.basename(aar))
        fixed_copy(res, dst)
        res_args += ['-S', dst]

r_dir = os.path.join(target, 'generated-sources/r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
apk = os.path.join(target, 'resources.ap_')
extra = ':'.join(sorted(set(packages + code_packages)))
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                '-M', manifest, '-S', os.path.join(root, 'src/main/res'), *res_args,
                '-A', os.path.join(root, 'src/main/assets'),
                '-I', '/usr/share/android-framework-res/framework-res.apk',
                '-J', r_dir, '-F', apk, '--min-sdk-version', '26', '--target-sdk-version', '34',
                '--extra-packages', extra], check=True)

config = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
            f'android_custom_package=com.calderex.phonepossdktest\n')
